/*
 * Turns on the premium_message flag on the player's User from UserManager. The player gets
 * caseOnMessage when the flag was off and caseOnMessageError when it was already on. Non-player
 * senders only get a line on standard output.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;

@CommandInfo(
        name = "case-on"
)
public class CaseOnCMD extends CommandUse {

    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }

        Player p = (Player) sender;

        User user = UserManager.getUser(p);

        // Only a change of state counts as success, so a second run while the flag is on gives the
        // error message.
        if(!user.isPremium_message()){
            user.setPremium_message(true);
            p.sendMessage(ChatUtil.fixColor(settings.caseOnMessage));
        }
        else{
            p.sendMessage(ChatUtil.fixColor(settings.caseOnMessageError));
        }

    }

    @Override
    public List<String> tab(Player p, String[] args) {
        // Returns null rather than a suggestion list.
        return null;
    }
}
