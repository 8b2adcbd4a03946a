/*
 * Gives voucher items through /givevoucher <voucher> <player|all> <amount>. It finds the first
 * configured voucher whose command name matches args[0] ignoring case, then builds an item stack
 * from its material, colored name and colored lore. The stack goes to one online player or to
 * every online player through ChatUtil.giveItems. tab suggests voucher command names, then online
 * player names.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.config.voucher.Voucher;
import pl.belrofen.dawidox.drop.util.ChatUtil;

@CommandInfo(name = "givevoucher")
public class VoucherCMD extends CommandUse {

    @Override
    public void run(final CommandSender sender, final String[] args) {
        if (sender.hasPermission(settings.voucherPerms)) {
            // Exactly three arguments are accepted; any other count gets the usage message.
            if (args.length != 3) {
                sender.sendMessage(ChatUtil.fixColor(settings.voucherCorrectUse));
                return;
            }

            for (final Voucher voucher : dropConfig.vouchers) {
                if (args[0].equalsIgnoreCase(voucher.getCmd_name())) {
                    // "all" skips the online check, so it is accepted even when no player has that
                    // name.
                    if (Bukkit.getPlayer(args[1]) == null && !args[1].equalsIgnoreCase("all")) {
                        sender.sendMessage(ChatUtil.fixColor(settings.voucherPlayerOffline));
                    } else if (!Pattern.matches("[1-9][0-9]{0,8}", args[2])) {
                        sender.sendMessage(ChatUtil.fixColor(settings.voucherNoIntiger));
                    } else {
                        final ItemStack item = new ItemStack(voucher.getItem());
                        final ItemMeta meta = item.getItemMeta();
                        final List<String> list = new ArrayList<>();
                        voucher.getDescription().forEach(s -> list.add(ChatUtil.fixColor(s)));

                        meta.setLore(list);
                        meta.setDisplayName(ChatUtil.fixColor(voucher.getName()));
                        item.setItemMeta(meta);
                        item.setAmount(Integer.parseInt(args[2]));
                        if (args[1].equalsIgnoreCase("all")) {
                            for (final Player all : Bukkit.getOnlinePlayers()) {
                                ChatUtil.giveItems(all, item);
                            }
                        } else {
                            ChatUtil.giveItems(Bukkit.getPlayer(args[1]), item);
                        }
                        // {PLAYER} is args[1] as typed, so for the all target the message shows
                        // all.
                        sender.sendMessage(ChatUtil.fixColor(settings.voucherSuccess.replace("{PLAYER}", args[1])
                                .replace("{VOUCHER}", args[0].toUpperCase()).replace("{AMOUNT}", args[2])));
                    }
                    // Returns after the first matching voucher whether or not items were given;
                    // falling through would also send voucherNull.
                    return;
                }
            }
            sender.sendMessage(ChatUtil.fixColor(settings.voucherNull));

        } else {
            sender.sendMessage(ChatUtil.fixColor(settings.voucherPermsMessage));
        }
    }

    @Override
    public List<String> tab(final Player p, final String[] args) {

        if (!p.hasPermission(settings.voucherPerms)) {
            return new ArrayList<>();
        }

        if (args.length == 1) {
            return new ArrayList<String>() {
                {
                    // Names are lower-cased for the suggestion, while run matches them ignoring
                    // case.
                    dropConfig.vouchers.forEach(voucher -> add(voucher.getCmd_name().toLowerCase()));
                }
            };
        } else if (args.length == 2) {
            return new ArrayList<String>() {
                {
                    for (final Player all : Bukkit.getOnlinePlayers()) {
                        add(all.getName());
                    }
                }
            };
        }

        return new ArrayList<>();
    }

}
