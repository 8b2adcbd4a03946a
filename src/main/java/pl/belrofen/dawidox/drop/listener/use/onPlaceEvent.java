/*
 * Turns block placements into plugin features: a zombie head placed on a gold block, or a held
 * item whose display name matches one of three configured names, starts a mob event one tick
 * later. A chest, player head or dragon egg whose display name matches a loot case becomes that
 * case: it rolls the configured items, drops the hits at the block and announces them. Each case
 * branch first fills the shared fields items, itemsFormat, itemsNull, actionbar and messageChat,
 * and itemstack and message read them afterwards, so they must be set before either is called. The
 * premium case instead runs an eleven-frame scrolling inventory animation and pays out on its last
 * frame. Damage done by fireworks is cancelled, which covers the ones this listener detonates
 * beside the player.
 */
package pl.belrofen.dawidox.drop.listener.use;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Difficulty;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

import pl.belrofen.dawidox.drop.config.items.Items;
import pl.belrofen.dawidox.drop.listener.ListenerUse;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.animation.Animation;
import pl.belrofen.dawidox.drop.manager.animation.AnimationManager;
import pl.belrofen.dawidox.drop.manager.animation.AnimationType;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;
import pl.belrofen.dawidox.drop.util.ItemBuilder;
import pl.belrofen.dawidox.drop.util.RandomUtil;
import pl.belrofen.dawidox.drop.util.WidmoUtil;

/**
 * Bukkit listener whose plugin, settings, dropConfig and dataUtil come from ListenerUse; the
 * fields below are shared by every placement handled by this one instance.
 */
public class onPlaceEvent extends ListenerUse {


    /**
     * These are overwritten on each case placement. The animation tasks set the premium ones again
     * when they run.
     */
    private List<Items> items;
    /**
     * itemsFormat is the per-item line with {NAME} and {AMOUNT} placeholders, itemsNull is the
     * line sent when nothing dropped, and actionbar is the placer's action bar text with {PLAYER}.
     */
    private String itemsFormat, itemsNull, actionbar;
    /**
     * Chat lines broadcast after a case opens; a line equal to {ITEMS}, ignoring case, is expanded
     * into the drop lines in message.
     */
    private List<String> messageChat;

    /**
     * HIGH priority lets earlier listeners cancel the placement first; the check below then skips
     * every effect for a cancelled event.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlaceEvent(BlockPlaceEvent e) {
        ItemStack hand = e.getItemInHand();
        if (e.isCancelled()) return;
        // Zombie head event: it needs chest 10 enabled, a non-peaceful world and a gold block
        // directly beneath the head, and any failed check cancels the placement with a message.
        if (hand.getType().equals(Material.ZOMBIE_HEAD)) {
            if(!ChestManager.getChest(10).isStatus()){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.widmoHpEventOff));
                e.setCancelled(true);
                return;
            }
            if(e.getPlayer().getWorld().getDifficulty()== Difficulty.PEACEFUL){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.widmoDifficultyError));
                e.setCancelled(true);
                return;
            }
            // Looks at the block one below the placed head, for example head at y=64 needs gold at
            // y=63.
            if(!e.getBlockPlaced().getLocation().add(0,-1,0).getBlock().getType().equals(Material.GOLD_BLOCK)){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.widmoEventInfo));
                e.setCancelled(true);
            }else{
                // Runs one tick later, after the placement has gone through: it clears the head
                // and the gold block, makes a 4.5-power explosion at the head and spawns at the
                // head's block coordinates.
                new BukkitRunnable() {
                    public void run() {
                        e.getBlockPlaced().setType(Material.AIR);
                        e.getBlockPlaced().getLocation().add(0,-1,0).getBlock().setType(Material.AIR);
                        e.getBlockPlaced().getWorld().createExplosion(e.getBlockPlaced().getLocation(),4.5f);
                        WidmoUtil.spawnWidmo(e.getPlayer().getWorld(), e.getBlockPlaced().getX(),e.getBlockPlaced().getY(), e.getBlockPlaced().getZ());
                    }
                }.runTaskLater(plugin, 1L);
            }
        }else if(hand.hasItemMeta() && hand.getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dropConfig.giantName))){
            // Chest 11 switches the giant event on or off; the checks and the delayed
            // remove-then-spawn follow the same pattern as the zombie head.
            if(!ChestManager.getChest(11).isStatus()){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.giantHpEventOff));
                e.setCancelled(true);
                return;
            }
            if(e.getPlayer().getWorld().getDifficulty()== Difficulty.PEACEFUL){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.giantDifficultyError));
                e.setCancelled(true);
                return;
            }
            new BukkitRunnable() {
                public void run() {
                    e.getBlockPlaced().setType(Material.AIR);
                    WidmoUtil.spawnGiant(e.getPlayer().getWorld(), e.getBlockPlaced().getX(),e.getBlockPlaced().getY(), e.getBlockPlaced().getZ());
                }
            }.runTaskLater(plugin, 1L);
        }else if(hand.hasItemMeta() && hand.getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dropConfig.snowmanName))){
            // Same flow for the snowman event, switched by chest 12.
            if(!ChestManager.getChest(12).isStatus()){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.snowmanHpEventOff));
                e.setCancelled(true);
                return;
            }
            if(e.getPlayer().getWorld().getDifficulty()== Difficulty.PEACEFUL){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.snowmanDifficultyError));
                e.setCancelled(true);
                return;
            }
            new BukkitRunnable() {
                public void run() {
                    e.getBlockPlaced().setType(Material.AIR);
                    WidmoUtil.spawnSnowMan(e.getPlayer().getWorld(), e.getBlockPlaced().getX(),e.getBlockPlaced().getY(), e.getBlockPlaced().getZ());
                }
            }.runTaskLater(plugin, 1L);
        }else if(hand.hasItemMeta() && hand.getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.fixColor(dropConfig.zombieName))){
            // Same flow for the zombie event, switched by chest 13.
            if(!ChestManager.getChest(13).isStatus()){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.zombieHpEventOff));
                e.setCancelled(true);
                return;
            }
            if(e.getPlayer().getWorld().getDifficulty()== Difficulty.PEACEFUL){
                e.getPlayer().sendMessage(ChatUtil.fixColor(settings.zombieDifficultyError));
                e.setCancelled(true);
                return;
            }
            new BukkitRunnable() {
                public void run() {
                    e.getBlockPlaced().setType(Material.AIR);
                    WidmoUtil.spawnZombie(e.getPlayer().getWorld(), e.getBlockPlaced().getX(),e.getBlockPlaced().getY(), e.getBlockPlaced().getZ());
                }
            }.runTaskLater(plugin, 1L);
        }
        // Only these three materials with a display name can be cases; the spawn branches above do
        // not return, so this check also runs after them.
        if ((hand.getType().equals(Material.CHEST) || hand.getType().equals(Material.PLAYER_HEAD) || hand.getType().equals(Material.DRAGON_EGG)) && hand.hasItemMeta() && hand.getItemMeta().hasDisplayName()) {
            String name = e.getItemInHand().getItemMeta().getDisplayName();
            // Exact name match, colour codes included; each case branch sets all five shared
            // fields, and the ultra block also launches a firework.
            if (name.equals(ChatUtil.fixColor(dropConfig.ultraBlockName))) {
                items = dropConfig.ultraBlockItems;
                onFirework(e.getPlayer(), e.getBlock());
                itemsFormat = settings.ultrablockItemsFormat;
                itemsNull = settings.ultrablockNull;
                actionbar = settings.ultrablockActionBarMessage;
                messageChat = settings.ultrablockMessageAll;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.ironCaseName))) {
                items = dropConfig.ironCaseItems;
                itemsFormat = settings.ironItemsFormat;
                itemsNull = settings.ironNull;
                actionbar = settings.ironActionBarMessage;
                messageChat = settings.ironMessageAll;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.goldCaseName))) {
                items = dropConfig.goldCaseItems;
                itemsFormat = settings.goldItemsFormat;
                itemsNull = settings.goldNull;
                actionbar = settings.goldActionBarMessage;
                messageChat = settings.goldMessageAll;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.diamondCaseName))) {
                items = dropConfig.diamondCaseItems;
                itemsFormat = settings.diamondItemsFormat;
                itemsNull = settings.diamondNull;
                actionbar = settings.diamondActionBarMessage;
                messageChat = settings.diamondMessageAll;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.emeraldCaseName))) {
                items = dropConfig.emeraldCaseItems;
                itemsFormat = settings.emeraldItemsFormat;
                itemsNull = settings.emeraldNull;
                actionbar = settings.emeraldActionBarMessage;
                messageChat = settings.emeraldMessageAll;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.stoneCaseName))) {
                items = dropConfig.stoneCaseItems;
                itemsFormat = settings.stoneItemsFormat;
                itemsNull = settings.stoneNull;
                actionbar = settings.stoneActionBarMessage;
                messageChat = settings.stoneMessageAll;
            } else if (name.contains(ChatUtil.fixColor(dropConfig.premiumCaseContainsName))) {
                items = dropConfig.premiumCaseItems;
                itemsFormat = settings.premiumItemsFormat;
                itemsNull = settings.premiumNull;
                actionbar = settings.premiumActionBarMessage;
                messageChat = settings.premiumMessageAll;

                // One animation per player: placing another premium case while one runs cancels
                // the placement and nothing is rolled.
                if (AnimationManager.getUser(e.getPlayer()) != null) {
                    e.setCancelled(true);
                    return;
                }
                Animation a = AnimationManager.create(e.getPlayer());

                // Builds 36 entries, i from 0 to 35, in slots 9 to 44, the four middle rows of the
                // 54-slot view; each gets a random premium item and its formatted message, and an
                // empty premium list makes nextInt throw.
                for (int i = 0; i <= 35; i++) {
                    // One index is drawn per entry, so the shown item and its message line always
                    // describe the same config entry.
                    int random = new Random().nextInt(items.size());
                    a.getAnimationTypeList().add(new AnimationType(i));
                    a.getAnimationTypeList().get(i).setSlot(9 + i);
                    a.getAnimationTypeList().get(i).setItem(itemstack(random));
                    a.getAnimationTypeList().get(i).setMessage(
                            itemsFormat
                                    .replace("{NAME}", items.get(random).getMessage_name())
                                    .replace("{AMOUNT}", String.valueOf(items.get(random).getItem_amount())));
                }

                Inventory inv = Bukkit.createInventory(e.getPlayer(), 54,  ChatUtil.fixColor(settings.animationGuiName));
                // Collects the messages of the four items won on the final frame, then passed to
                // message.
                List<String> list = new ArrayList<>();

                // Eleven frames, i from 0 to 10, scheduled 7*i ticks ahead: 0, 7, ... 70 ticks, so
                // the roll lasts about 3.5 seconds.
                for (int i = 0; i <= 10; i++) {
                    final int finalI = i;
                    Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
                        // Another case placed meanwhile overwrites the fields, so each frame takes
                        // the premium ones again.
                        items = dropConfig.premiumCaseItems;
                        itemsNull = settings.premiumNull;
                        actionbar = settings.premiumActionBarMessage;
                        messageChat = settings.premiumMessageAll;
                        // The animation is found by player name, ignoring case, not by the
                        // Animation object created above.
                        for (Animation animation : AnimationManager.getAnimation()) {
                            if (animation.getName().equalsIgnoreCase(e.getPlayer().getName())) {
                                for (AnimationType type : animation.getAnimationTypeList()) {
                                    // A new index is drawn for every entry on every frame, but it
                                    // is only used when the entry is refilled at a row end or
                                    // wraps.
                                    int random = new Random().nextInt(items.size());
                                    // Every entry moves one slot right, so the 36 entries keep
                                    // filling slots 9 to 44 and snake from row to row.
                                    type.setSlot(type.getSlot() + 1);

                                    // Slots 17, 26 and 35 are the last column of rows 1 to 3, so
                                    // an entry gets a fresh item each time it reaches a row end.
                                    if (type.getSlot() == 17 || type.getSlot() == 26 || type.getSlot() == 35) {
                                        type.setItem(itemstack(random));
                                    }
                                    // Past the last middle slot it wraps to the start: an entry at
                                    // 44 moves to 45, which is over 44, so it is reset to 9 with a
                                    // fresh item.
                                    if (type.getSlot() > 44) {
                                        type.setItem(itemstack(random));
                                        type.setSlot(9);
                                    }

                                    inv.setItem(type.getSlot(), type.getItem());
                                    // On the last frame the entries landing in 13, 22, 31 and 40,
                                    // the middle column under the green panes at 4 and 49, are
                                    // given to the player and their messages recorded.
                                    if (finalI == 10 && (type.getSlot() == 13 || type.getSlot() == 22 || type.getSlot() == 31 || type.getSlot() == 40)) {
                                        ChatUtil.giveItems(e.getPlayer(), type.getItem());
                                        list.add(type.getMessage());
                                    }
                                }
                            }
                        }
                        // Frames 0 to 9 redraw the top and bottom rows as grey panes, with green
                        // panes at 4 and 49 marking the winning column; runTask defers this to the
                        // next tick.
                        if (finalI != 10) {
                            Bukkit.getScheduler().runTask(plugin, () -> {
                                ItemBuilder grayPane = new ItemBuilder(Material.GRAY_STAINED_GLASS_PANE).setTitle(ChatUtil.fixColor("&7#"));
                                ItemBuilder greenPane = new ItemBuilder(Material.GREEN_STAINED_GLASS_PANE).setTitle(ChatUtil.fixColor("&aTwoja wygrana"));
                                inv.setItem(0, grayPane.build());
                                inv.setItem(1, grayPane.build());
                                inv.setItem(2, grayPane.build());
                                inv.setItem(3, grayPane.build());
                                inv.setItem(4, greenPane.build());
                                inv.setItem(5, grayPane.build());
                                inv.setItem(6, grayPane.build());
                                inv.setItem(7, grayPane.build());
                                inv.setItem(8, grayPane.build());
                                inv.setItem(45, grayPane.build());
                                inv.setItem(46, grayPane.build());
                                inv.setItem(47, grayPane.build());
                                inv.setItem(48, grayPane.build());
                                inv.setItem(49, greenPane.build());
                                inv.setItem(50, grayPane.build());
                                inv.setItem(51, grayPane.build());
                                inv.setItem(52, grayPane.build());
                                inv.setItem(53, grayPane.build());
                            });
                        } else {
                            // The last frame covers every slot except the four winning ones with
                            // green panes, so only the prizes stay visible.
                            ItemBuilder greenPane = new ItemBuilder(Material.GREEN_STAINED_GLASS_PANE).setTitle(ChatUtil.fixColor("&aTwoja wygrana"));
                            for (int slot = 0; slot <= 53; slot++) {
                                if (slot != 13 && slot != 22 && slot != 31 && slot != 40)
                                    inv.setItem(slot, greenPane.build());
                            }
                        }
                        // Opened again on every frame, so the view comes back even if the player
                        // closed it during the roll.
                        e.getPlayer().openInventory(inv);
                        // Last frame: firework, then the animation is removed so the player may
                        // open another premium case.
                        if (finalI == 10) {
                            onFirework(e.getPlayer(), e.getBlock());
                            AnimationManager.remove(e.getPlayer());
                            if (e.getBlockPlaced() != null) {
                                // The chest is removed and the win announced only while the placed
                                // block is still a chest; if it has changed, message is not
                                // called.
                                if (e.getBlockPlaced().getType().equals(Material.CHEST)) {
                                    e.getBlockPlaced().setType(Material.AIR);
                                    message(e.getPlayer(), list, name);
                                }
                            }
                            // The finished view closes 80 ticks after the last frame.
                            Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
                                e.getPlayer().closeInventory();
                            }, 80);
                        } else {
                            e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.BLOCK_STONE_BUTTON_CLICK_ON, 2F, 1F);
                        }
                    }, 7L * i);
                }
                // Premium returns here, so the shared drop loop below never runs for it; prizes
                // come only from the animation.
                return;
            } else if (name.equals(ChatUtil.fixColor(dropConfig.cobblexName))) {
                // Cobblex raises the user's cx counter by one and shows flames at the block
                // centre.
                items = dropConfig.cobblexItems;
                User u = UserManager.getUser(e.getPlayer());
                u.setCx(u.getCx() + 1);
                e.getPlayer().getWorld().playEffect(e.getBlockPlaced().getLocation().add(0.5, 0, 0.5), Effect.MOBSPAWNER_FLAMES, 1, 5);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.ENTITY_BLAZE_SHOOT, 2F, 1F);
                itemsFormat = settings.cobblexItemsFormat;
                itemsNull = settings.cobblexNull;
                actionbar = settings.cobblexActionBarMessage;
                messageChat = settings.cobblexMessageAll;

            } else if (name.equals(ChatUtil.fixColor(dropConfig.pandoraName))) {
                // Pandora raises the user's pandora counter by one and shows 100 portal particles
                // at the block centre.
                items = dropConfig.pandoraItems;
                User u = UserManager.getUser(e.getPlayer());
                u.setPandora(u.getPandora() + 1);
                e.getPlayer().getWorld().spawnParticle(Particle.PORTAL, e.getBlockPlaced().getLocation().add(0.5, 0, 0.5), 100);
                e.getPlayer().getWorld().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 2F, 1F);
                itemsFormat = settings.pandoraItemsFormat;
                itemsNull = settings.pandoraNull;
                actionbar = settings.pandoraActionBarMessage;
                messageChat = settings.pandoraMessageAll;

            } else {
                // A matching material with an unknown name is left as a normal placement with no
                // effects.
                return;
            }
            // Takes one case from the hand, and setBuild(false) keeps the block from being placed,
            // so loot drops where it would have stood.
            hand.setAmount(hand.getAmount() - 1);
            e.setBuild(false);

            // One formatted line per item that hit, used by message for the {ITEMS} line.
            List<String> dropItems = new ArrayList<>();
            // The loop variable shadows the field items, so inside the loop items means the
            // current config entry, not the list.
            for (Items items : items) {
                // Each entry is rolled on its own by its percent, and 100 always passes whatever
                // getChance returns.
                if (RandomUtil.getChance(items.getItem_percent()) || items.getItem_percent() == 100) {
                    // The special ids cobblex and ultrablock drop that many single plugin blocks,
                    // one dropItemNaturally call each.
                    if (items.getItem().equalsIgnoreCase("cobblex")) {
                        for (int i = 1; i <= items.getItem_amount(); i++) {
                            e.getBlockPlaced().getWorld().dropItemNaturally(e.getBlockPlaced().getLocation(), dataUtil.cobblexBlock());
                        }
                        dropItems.add(itemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                    } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                        for (int i = 1; i <= items.getItem_amount(); i++) {
                            e.getBlockPlaced().getWorld().dropItemNaturally(e.getBlockPlaced().getLocation(), dataUtil.ultraBlock());
                        }
                        dropItems.add(itemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                    } else {
                        // The item id must be a Material constant name; Material.valueOf throws
                        // for anything else.
                        ItemStack item = new ItemStack(Material.valueOf(items.getItem()), items.getItem_amount());
                        dropItems.add(itemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));


                        ItemMeta meta = item.getItemMeta();
                        if (items.getName() != null) {
                            meta.setDisplayName(ChatUtil.fixColor(items.getName()));
                        }
                        if (items.getDescription() != null) {
                            List<String> end = new ArrayList<>();
                            for (String st : items.getDescription()) {
                                end.add(ChatUtil.fixColor(st));
                            }
                            meta.setLore(end);
                        }
                        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                        item.setItemMeta(meta);

                        List<String> list = items.getEnchant();
                        if (list != null) {
                            for (String cf : list) {
                                // Each enchant line reads name;level, for example a line with
                                // level 3 sets the enchant to 3; addUnsafeEnchantment allows
                                // levels above the normal cap, and a line without ';' fails on
                                // part[1].
                                String[] part = cf.split(";");
                                Enchantment enchant = DataUtil.get(part[0]);

                                item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                            }
                        }
                        e.getBlockPlaced().getWorld().dropItemNaturally(e.getBlockPlaced().getLocation(), item);

                        // For ultra block, pandora and cobblex the first ordinary item hit
                        // announces and returns, so later entries are never rolled: with hits on a
                        // cobblex entry, a diamond entry and a gold entry, the cobblex blocks and
                        // the diamond drop and the gold is skipped.
                        if (name.equalsIgnoreCase(ChatUtil.fixColor(dropConfig.ultraBlockName)) || name.equalsIgnoreCase(ChatUtil.fixColor(dropConfig.pandoraName)) || name.equalsIgnoreCase(ChatUtil.fixColor(dropConfig.cobblexName))) {
                            message(e.getPlayer(), dropItems, name);
                            dropItems.clear();
                            return;
                        }
                    }
                }
            }
            // Reached by the other cases, or by those three when no ordinary item hit; an empty
            // list is announced as itemsNull.
            message(e.getPlayer(), dropItems, name);
            dropItems.clear();
        }
    }

    /**
     * Cancels damage from every firework, which includes the ones onFirework detonates next to the
     * placer.
     */
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Firework) {
            e.setCancelled(true);
        }
    }

    /**
     * Spawns a flickering purple and green large-ball firework at the block centre with a pickup
     * sound, then detonates it two ticks later instead of letting it fly.
     */
    public void onFirework(Player p, Block b) {
        Firework firework = p.getWorld().spawn(b.getLocation().add(0.5, 0, 0.5), Firework.class);
        FireworkMeta data = firework.getFireworkMeta();
        data.addEffects(FireworkEffect.builder().withColor(Color.PURPLE).withColor(Color.GREEN).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());
        firework.setFireworkMeta(data);
        p.getWorld().playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 2F, 1F);
        Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                firework.detonate();
            }
        }, 2);
    }

    /**
     * Builds one display or prize stack from entry random of the field items, so that field must
     * already hold the current case's list; the special ids return the plugin's own blocks.
     */
    public ItemStack itemstack(int random) {
        if (items.get(random).getItem().equalsIgnoreCase("cobblex")) {
            return dataUtil.cobblexBlock();
        } else if (items.get(random).getItem().equalsIgnoreCase("ultrablock")) {
            return dataUtil.ultraBlock();
        }

        ItemStack itemStack = new ItemStack(Material.valueOf(items.get(random).getItem()));
        ItemMeta meta = itemStack.getItemMeta();

        if (items.get(random).getName() != null) {
            meta.setDisplayName(ChatUtil.fixColor(items.get(random).getName()));
        }
        if (items.get(random).getDescription() != null) {
            List<String> end = new ArrayList<>();
            for (String st : items.get(random).getDescription()) {
                end.add(ChatUtil.fixColor(st));
            }
            meta.setLore(end);
        }
        itemStack.setItemMeta(meta);
        // The configured amount is set after the meta, and the enchant lines follow the same
        // name;level format as the drop loop.
        itemStack.setAmount(items.get(random).getItem_amount());

        List<String> list = items.get(random).getEnchant();
        if (list != null) {
            for (String cf : list) {
                String[] part = cf.split(";");
                Enchantment enchant = DataUtil.get(part[0]);

                itemStack.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
            }
        }
        return itemStack;
    }

    /**
     * Sends the action bar to the placer with their display name, then the chat lines to every
     * online player whose user has premium_message set.
     */
    public void message(Player p, List<String> dropItems, String name) {
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(actionbar.replace("{PLAYER}", p.getDisplayName()))));
        for (Player all : Bukkit.getOnlinePlayers()) {
            User u = UserManager.getUser(all);
            if (u.isPremium_message()) {
                for (String st : messageChat) {
                    // The {ITEMS} line is replaced by all the drop lines, or by itemsNull when
                    // none dropped; {NAME} becomes the case's display name.
                    if (st.equalsIgnoreCase("{ITEMS}")) {
                        if (dropItems.size() != 0) {
                            for (String s : dropItems) {
                                all.sendMessage(ChatUtil.fixColor(s.replace("{NAME}", name)));
                            }

                        } else {
                            all.sendMessage(ChatUtil.fixColor(itemsNull.replace("{NAME}", name)));
                        }
                    } else {
                        // Other lines use the account name for {PLAYER}, while the action bar
                        // above uses the display name.
                        all.sendMessage(ChatUtil.fixColor(st.replace("{PLAYER}", p.getName()).replace("{NAME}", name)));
                    }
                }
            }
        }
    }
}
