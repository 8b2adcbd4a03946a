/*
 * Gives case items. A sender holding settings.casePerms names a chest from ChestManager, a target
 * and an amount. A copy of that chest's item stack, with the amount set, is handed out through
 * ChatUtil.giveItems. Tab completion offers chest names for the first argument and online player
 * names for the second.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.manager.chest.Chest;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;

@CommandInfo(
        name = "casegive"
)
public class CaseGiveCMD extends CommandUse {

    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender.hasPermission(settings.casePerms))) {
            sender.sendMessage(ChatUtil.fixColor(settings.casePermsMessage));
            return;
        }

        // Exactly three arguments are required: case name, player name or the word all, and
        // amount.
        if(args.length != 3){
            sender.sendMessage(ChatUtil.fixColor(settings.caseCorrectUse));
            return;
        }

        // The first chest whose name equals args[0], ignoring case, is used, and the method
        // returns after handling it even when nothing is given; caseNull is sent only when no
        // chest matches.
        for(Chest chest: ChestManager.getChest()){
            if(args[0].equalsIgnoreCase(chest.getName())){

                // The word all, in any case, always means every online player, even if a player by
                // that name is online.
                if(Bukkit.getPlayer(args[1]) == null && !args[1].equalsIgnoreCase("all")){
                    sender.sendMessage(ChatUtil.fixColor(settings.casePlayerOffline));
                }
                else if(!Pattern.matches("-?[0-9]+", args[2])){
                    sender.sendMessage(ChatUtil.fixColor(settings.caseNoIntiger));
                }
                else {
                    // Cloned so setAmount changes only the copy, and the chest's own stack keeps
                    // its amount for later gives.
                    ItemStack item = chest.getItemStack().clone();
                    item.setAmount(Integer.parseInt(args[2]));

                    if (args[1].equalsIgnoreCase("all")) {
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            ChatUtil.giveItems(all, item);
                        }
                    } else {
                        ChatUtil.giveItems(Bukkit.getPlayer(args[1]), item);
                    }

                    // Placeholders take the raw arguments: "/casegive gold all 5" reports {PLAYER}
                    // as all, {CASE} as GOLD and {AMOUNT} as 5.
                    sender.sendMessage(ChatUtil.fixColor(settings.caseSuccess.replace("{PLAYER}", args[1]).replace("{CASE}", args[0].toUpperCase()).replace("{AMOUNT}", args[2])));
                }
                return;
            }
        }

        sender.sendMessage(ChatUtil.fixColor(settings.caseNull));
    }

    @Override
    public List<String> tab(Player p, String[] args) {


        if(!p.hasPermission(settings.casePerms)){
            return new ArrayList<>();
        }

        // Suggestions are not filtered by what has been typed; every chest name is returned,
        // lowercased.
        if(args.length == 1){
            return new ArrayList<String>() {
                {
                    for (Chest chest: ChestManager.getChest()) {
                        add(chest.getName().toLowerCase());
                    }
                }
            };
        }

        // Only online player names are offered here; the all keyword is not suggested.
        if(args.length == 2){
            return new ArrayList<String>() {
                {
                    for (Player all: Bukkit.getOnlinePlayers()) {
                        add(all.getName());
                    }
                }
            };
        }

        return new ArrayList<>();
    }
}
