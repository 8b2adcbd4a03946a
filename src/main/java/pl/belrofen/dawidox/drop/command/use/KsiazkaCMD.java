/*
 * Redeems a voucher held in hand when dataUtil.isVouchers() is on. The held item's display name is
 * compared with each voucher in dropConfig.vouchers. The first match has its commands run from the
 * console and one item taken from the stack. A player holding no matching item gets ksiazkaError,
 * and with vouchers off every player gets ksiazkaIsOff.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.config.voucher.Voucher;
import pl.belrofen.dawidox.drop.util.ChatUtil;

@CommandInfo(
        name = "ksiazka"
)
public class KsiazkaCMD extends CommandUse {


    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }
        Player p = (Player) sender;

        if(!dataUtil.isVouchers()){
            p.sendMessage(ChatUtil.fixColor(settings.ksiazkaIsOff));
            return;
        }

        // Vouchers are tried in list order, checking the main hand before the off hand for each,
        // so an earlier voucher in the off hand wins over a later one in the main hand.
        for(Voucher voucher: dropConfig.vouchers) {

            // Names match ignoring case after the voucher name is colored by ChatUtil.fixColor;
            // items with no meta are passed over.
            if (p.getInventory().getItemInMainHand().getItemMeta() != null && p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(voucher.getName()))) {
                for (String command : voucher.getCommands()) {
                    // Every command runs as the console with {PLAYER} replaced by the player's
                    // name, before the item is taken.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{PLAYER}", p.getName()));
                }
                // Lowers the held stack by exactly one, so a stack of 3 becomes 2.
                p.getInventory().getItemInMainHand().setAmount(p.getInventory().getItemInMainHand().getAmount() - 1);
                p.sendMessage(ChatUtil.fixColor(settings.ksiazkaSuccess));
                return;
            } else if (p.getInventory().getItemInOffHand().getItemMeta() != null && p.getInventory().getItemInOffHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(voucher.getName()))) {

                for (String command : voucher.getCommands()) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{PLAYER}", p.getName()));
                }
                p.getInventory().getItemInOffHand().setAmount(p.getInventory().getItemInOffHand().getAmount() - 1);
                p.sendMessage(ChatUtil.fixColor(settings.ksiazkaSuccess));

                return;
            }
        }

        p.sendMessage(ChatUtil.fixColor(settings.ksiazkaError));

    }

    @Override
    public List<String> tab(Player p, String[] args) {
        return null;
    }
}
