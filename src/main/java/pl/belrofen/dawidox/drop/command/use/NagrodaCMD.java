/*
 * Opens NagrodaGui for the player who runs drop-nagrody. Non-player senders get a line on standard
 * output instead.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.gui.NagrodaGui;

@CommandInfo(
        name = "drop-nagrody"
)
public class NagrodaCMD extends CommandUse {

    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }

        Player p = (Player) sender;

        NagrodaGui.show(p);
    }

    @Override
    public List<String> tab(Player p, String[] args) {
        // Gives null instead of a list, so callers of tab must accept a null result.
        return null;
    }
}
