package pl.belrofen.dawidox.drop.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.DataUtil;

/**
 * Base for commands, named with its aliases by the @CommandInfo on the class. Like ListenerUse, the
 * fields are read once, when each command is constructed, so Main must have its configs loaded
 * before CommandMap is built.
 */
public abstract class CommandUse extends Command {

    public Main plugin = Main.getPlugin();
    public Settings settings = plugin.getSettings();
    public DropConfig dropConfig = plugin.getDropConfig();
    public DataUtil dataUtil = plugin.getDataUtil();

    public CommandUse() {
        super("");
        CommandInfo info = getClass().getAnnotation(CommandInfo.class);
        setName(info.name());
        setAliases(Arrays.asList(info.aliases()));
    }

    public abstract void run(CommandSender sender, String[] args);

    /**
     * Suggestions for the last argument; null when the command has none.
     */
    public abstract List<String> tab(Player p, String[] args);

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        run(sender, args);
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> list = sender instanceof Player ? tab((Player) sender, args) : null;
        return list != null ? list : new ArrayList<>();
    }
}
