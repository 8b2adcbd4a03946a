/*
 * Opens the UltraGui screen for the player who runs the ultrablock command; tab returns null.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.gui.UltraGui;

@CommandInfo(name = "ultrablock")
public class UltraBlockCMD extends CommandUse {


    @Override
    public void run(CommandSender sender, String[] args) {
        if (!(sender instanceof Player)) {
            // Non-player senders get no reply of their own; the notice goes to standard output.
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }
        Player p = (Player) sender;
        UltraGui.show(p);
    }

    @Override
    public List<String> tab(Player p, String[] args) {
        return null;
    }

}
