/*
 * Handles block breaks by running a fixed series of checks and, for stone only, counting mined
 * stone, raising levels and rolling chest, voucher, TNT and configured drops with turbo and
 * premium bonuses. Both handlers share the loc list: breaks that should not drop their normal item
 * record their block location, and onSpawn later cancels the item that spawns there. Timed bonuses
 * are stored as expiry times in epoch seconds, and a bonus counts as active while that time is
 * later than now.
 */
package pl.belrofen.dawidox.drop.listener.use;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import pl.belrofen.dawidox.drop.config.voucher.Voucher;
import pl.belrofen.dawidox.drop.listener.ListenerUse;
import pl.belrofen.dawidox.drop.manager.chest.Chest;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.manager.drop.Drop;
import pl.belrofen.dawidox.drop.manager.drop.DropManager;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.RandomUtil;

public class onBreakEvent extends ListenerUse {

    /**
     * Block locations whose natural item drop should be cancelled; filled by onBreakEvent and
     * consumed entry by entry in onSpawn.
     */
    private List<Location> loc = new ArrayList<>();
    /**
     * Players added here once any of their personal turbo timers is active on a stone break; a
     * player is never added twice.
     */
    public static List<Player> turboMiners = new ArrayList<>();

    @EventHandler(priority = EventPriority.HIGH)
    public void onBreakEvent(BlockBreakEvent e) {
        Player p = e.getPlayer();
        User u = UserManager.getUser(p);

        // HIGH priority runs after lower-priority handlers, so breaks they already cancelled are
        // skipped.
        if (e.isCancelled()) return;
        // Only when the pickaxeInHand setting is on are breaks ignored for which ChatUtil.pickaxe
        // returns false.
        if (!ChatUtil.pickaxe(p) && settings.pickaxeInHand) return;
        if (e.isCancelled()) return;
        if (!settings.creativeBreak && p.getGameMode() == GameMode.CREATIVE) return;
        // With ore drops off, the ore location is recorded so its item is suppressed, and the
        // method returns before any custom rewards.
        if (!settings.oreDrop && ChatUtil.oreBlock(e.getBlock())) {
            loc.add(e.getBlock().getLocation());
            return;
        }
        // Only stone continues; other blocks keep their normal behaviour and get no recorded
        // location.
        if (e.getBlock().getType().equals(Material.STONE)) {
            u.setStone(u.getStone() + 1);

            // Each entry is "level;stoneCount". With "5;100", level 5 is set only on the break
            // that makes the count exactly 100.
            settings.lvl.forEach(s -> {

                String[] split = s.split(";");

                if (u.getStone() == Integer.parseInt(split[1])) {
                    u.setLvl(Integer.parseInt(split[0]));
                    p.getWorld().playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2f, 1f);
                    if(u.isLvlMessage()){
                        p.sendMessage(ChatUtil.fixColor(settings.lvlMessage.replace("{LVL}", split[0])));
                        ChatUtil.sendTitleToPlayer(p, ChatUtil.fixColor(settings.lvlTitleMessage.replace("{LVL}", split[0])), ChatUtil.fixColor(settings.lvlSubTitleMessage.replace("{LVL}", split[0])),12, 80, 14);
                    }
                }
            });

            // Each timer minus the current epoch second is positive while still running.
            if ((u.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0 || u.getTurboexp() - (System.currentTimeMillis() / 1000) > 0 || u.getSturbodrop() - (System.currentTimeMillis() / 1000) > 0) && !turboMiners.contains(p)) {
                turboMiners.add(p);
            }


            for (Chest ch : ChestManager.getChest()) {
                if (!ch.isStatus()) continue;

                double c = ch.getChance();
                // The 0.005 premium bonus needs both the player's permission and the global
                // premium flag.
                if (p.hasPermission(settings.dropPremiumPerms) && dataUtil.isPremiumDrop())
                    c = c + 0.005;

                // Personal or global turbo multiplies by 1.5 and super turbo by 1.7, in that
                // order. A base of 1.0 with premium becomes 1.005, then 1.5075, then about 2.5628.
                if (u.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0) {
                    c = c * 1.5;
                }
                if (u.getSturbodrop() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getSturbodrop() - (System.currentTimeMillis() / 1000) > 0) {
                    c = c * 1.7;
                }
                if (RandomUtil.getChance(c)) {
                    ChatUtil.giveItems(p, ch.getItemStack());
                    if (u.isDrop_message())
                        ChatUtil.message(p, settings.dropMessageType, ch.getMessage());
                }
            }

            // Vouchers are rolled only while the global voucher switch is on; turbo doubles their
            // chance after the premium bonus.
            if (dataUtil.isVouchers()) {
                for (Voucher voucher : dropConfig.vouchers) {
                    double c = voucher.getChance();
                    if (p.hasPermission(settings.dropPremiumPerms) && dataUtil.isPremiumDrop())
                        c = c + 0.005;
                    if (u.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0) {
                        c *= 2;
                    }
                    if (RandomUtil.getChance(c)) {
                        // Builds the voucher item with a colour-translated name and one
                        // colour-translated lore line per description line.
                        ItemStack item = new ItemStack(voucher.getItem());
                        ItemMeta meta = item.getItemMeta();
                        meta.setDisplayName(ChatUtil.fixColor(voucher.getName()));
                        List<String> array = new ArrayList<>();
                        for (String description : voucher.getDescription()) {
                            array.add(ChatUtil.fixColor(description));
                        }
                        meta.setLore(array);
                        item.setItemMeta(meta);
                        ChatUtil.giveItems(p, item);
                        if (u.isDrop_message())
                            ChatUtil.message(p, settings.dropMessageType, voucher.getMessage());
                    }
                }
            }

            if (dataUtil.isRzucaneTnt()) {
                // Fixed base chance: 0.2, or 0.205 with premium, doubled to 0.41 under turbo.
                double ch = 0.2;
                if (p.hasPermission(settings.dropPremiumPerms) && dataUtil.isPremiumDrop())
                    ch = ch + 0.005;
                if (u.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0) {
                    ch *= 2;
                }

                if (RandomUtil.getChance(ch)) {
                    // Runs the configured command as the console, with {PLAYER} replaced by the
                    // breaker's name.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), settings.tntCommand.replace("{PLAYER}", p.getName()));
                    if (u.isDrop_message())
                        ChatUtil.message(p, settings.dropMessageType, settings.tntMessage);
                }
            }


            for (Drop d : DropManager.getDrops()) {
                // Drops the player has turned off by name are skipped.
                if (u.getDisable_drops().contains(d.getName()))
                    continue;

                // Height is "min;max" and bounds the player's Y, not the block's. With "10;40", Y
                // 5 or Y 45 skips the drop, and the ends are inclusive.
                String[] heights = d.getHeight().split(";");
                if (p.getLocation().getY() < Integer.parseInt(heights[0])) continue;
                else if (p.getLocation().getY() > Integer.valueOf(heights[1])) continue;

                double chance = d.getChance();
                int exp = d.getExp();

                if (u.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getTurbodrop() - (System.currentTimeMillis() / 1000) > 0) {
                    // Recomputed from the base, so doubling comes before the premium bonus. A
                    // chance of 2 becomes 4, then 4.005.
                    chance = d.getChance() * 2;
                }
                if (u.getTurboexp() - (System.currentTimeMillis() / 1000) > 0 || dataUtil.getTurboexp() - (System.currentTimeMillis() / 1000) > 0) {
                    exp = d.getExp() * 2;
                }
                if (p.hasPermission(settings.dropPremiumPerms) && dataUtil.isPremiumDrop())
                    chance = chance + 0.005;
                if (RandomUtil.getChance(chance)) {
                    // The block type is checked only after a successful roll. An unknown material
                    // name makes Material.valueOf throw.
                    if (!e.getBlock().getType().equals(Material.valueOf(d.getDrop_from())))
                        continue;


                    String[] part = d.getAmount_normal().split(";");
                    // Fortune levels 1 to 3 choose their own "min;max" range. Any other level,
                    // including 0, keeps the normal range.
                    switch (p.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS)) {
                        case 1:
                            part = d.getAmount_fortune_1().split(";");
                            break;
                        case 2:
                            part = d.getAmount_fortune_2().split(";");
                            break;
                        case 3:
                            part = d.getAmount_fortune_3().split(";");
                            break;
                    }
                    // The amount is drawn between the two range bounds, and the experience, which
                    // turbo exp may have doubled, is given with the items.
                    int r = RandomUtil.getRandInt(Integer.valueOf(part[0]), Integer.valueOf(part[1]));
                    ChatUtil.giveItems(p, new ItemStack(Material.valueOf(d.getDrop_item()), r));
                    p.giveExp(exp);
                    if (u.isDrop_message()) {
                        String message = d.getMessage();
                        // {ITEM} becomes the raw material name and {AMOUNT} the rolled count.
                        message = message.replace("{ITEM}", d.getDrop_item());
                        message = message.replace("{AMOUNT}", String.valueOf(r));
                        ChatUtil.message(p, settings.dropMessageType, message);
                    }
                }
            }

            // The stone's location is recorded so its natural item spawn is cancelled, even when
            // no custom drop was given.
            loc.add(e.getBlock().getLocation());

            // The replacement stone item is given by the code here, since the natural one is
            // suppressed: silk touch gives stone, otherwise cobblestone.
            if (u.isCobblestone_drop()) {
                if (p.getItemInHand().getEnchantmentLevel(Enchantment.SILK_TOUCH) > 0)
                    ChatUtil.giveItems(p, new ItemStack(Material.STONE));
                else
                    ChatUtil.giveItems(p, new ItemStack(Material.COBBLESTONE));
            }

        }
    }

    @EventHandler
    public void onSpawn(ItemSpawnEvent e) {
        // The spawn position is reduced to its block location so it matches the recorded one. Only
        // the first matching spawn is cancelled, because the entry is then removed.
        if (loc.contains(e.getLocation().getBlock().getLocation())) {
            e.setCancelled(true);
            loc.remove(e.getLocation().getBlock().getLocation());
        }
    }

}
