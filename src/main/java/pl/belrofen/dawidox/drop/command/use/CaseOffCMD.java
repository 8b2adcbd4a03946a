/*
 * Turns off the premium_message flag on the player's User from UserManager. The player gets
 * caseOffMessage when the flag was on and caseOffMessageError when it was already off. Non-player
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
        name = "case-off"
)
public class CaseOffCMD extends CommandUse {

    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }

        Player p = (Player) sender;

        User user = UserManager.getUser(p);

        // Only a change of state counts as success, so running the command twice in a row gives
        // the error message the second time.
        if(user.isPremium_message()){
            user.setPremium_message(false);
            p.sendMessage(ChatUtil.fixColor(settings.caseOffMessage));
        }
        else{
            p.sendMessage(ChatUtil.fixColor(settings.caseOffMessageError));
        }

    }

    @Override
    public List<String> tab(Player p, String[] args) {
        // Returns null rather than a suggestion list.
        return null;
    }
}
