package pl.belrofen.dawidox.drop.command;

import java.lang.reflect.Field;
import java.util.logging.Level;

import pl.belrofen.dawidox.drop.command.use.CaseCMD;
import pl.belrofen.dawidox.drop.command.use.CaseGiveCMD;
import pl.belrofen.dawidox.drop.command.use.CaseOffCMD;
import pl.belrofen.dawidox.drop.command.use.CaseOnCMD;
import pl.belrofen.dawidox.drop.command.use.DropCMD;
import pl.belrofen.dawidox.drop.command.use.DropStatsCMD;
import pl.belrofen.dawidox.drop.command.use.EventsCMD;
import pl.belrofen.dawidox.drop.command.use.FreeTurboCMD;
import pl.belrofen.dawidox.drop.command.use.KsiazkaCMD;
import pl.belrofen.dawidox.drop.command.use.LvlCMD;
import pl.belrofen.dawidox.drop.command.use.NagrodaCMD;
import pl.belrofen.dawidox.drop.command.use.PandoraCMD;
import pl.belrofen.dawidox.drop.command.use.TurboCMD;
import pl.belrofen.dawidox.drop.command.use.UltraBlockCMD;
import pl.belrofen.dawidox.drop.command.use.VoucherCMD;
import pl.belrofen.dawidox.drop.main.Main;

/**
 * Registers this plugin's commands with the server as soon as it is constructed. They go straight
 * into the server's command map, so plugin.yml needs no entry for them.
 */
public class CommandMap {

    private final Main plugin;

    public CommandMap(Main main) {
        // Must be assigned before the registerCommand calls below, since they read it.
        this.plugin = main;
        registerCommand(new CaseCMD());
        registerCommand(new CaseGiveCMD());
        registerCommand(new CaseOffCMD());
        registerCommand(new CaseOnCMD());
        registerCommand(new DropCMD());
        registerCommand(new DropStatsCMD());
        registerCommand(new EventsCMD());
        registerCommand(new FreeTurboCMD());
        registerCommand(new KsiazkaCMD());
        registerCommand(new LvlCMD());
        registerCommand(new NagrodaCMD());
        registerCommand(new PandoraCMD());
        registerCommand(new TurboCMD());
        registerCommand(new UltraBlockCMD());
        registerCommand(new VoucherCMD());
    }

    /**
     * The server keeps its command map in a private field, which is read here by reflection.
     */
    public void registerCommand(CommandUse command) {
        try {
            Field field = plugin.getServer().getClass().getDeclaredField("commandMap");
            field.setAccessible(true);
            org.bukkit.command.CommandMap commandMap = (org.bukkit.command.CommandMap) field.get(plugin.getServer());
            commandMap.register(plugin.getDescription().getName(), command);
        } catch (ReflectiveOperationException e) {
            plugin.getLogger().log(Level.SEVERE, "Blad podczas rejestrowania komendy " + command.getName(), e);
        }
    }
}
