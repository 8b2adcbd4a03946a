/*
 * Adds custom drops, experience and chat broadcasts when specially named mobs die, and shows a
 * player the remaining health of such a mob when they hit it. A mob counts as special only when
 * its entity type matches and its custom name equals the colour-translated name from settings. The
 * settings, dropConfig and dataUtil fields are not declared here, so both handlers read them from
 * ListenerUse. In the death handler the drop pass fills a list of message lines that the broadcast
 * pass reads afterwards, so drops must be processed before messages are sent.
 */
package pl.belrofen.dawidox.drop.listener.use;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import pl.belrofen.dawidox.drop.config.items.Items;
import pl.belrofen.dawidox.drop.listener.ListenerUse;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;
import pl.belrofen.dawidox.drop.util.RandomUtil;

/**
 * Both handler methods are named onDamageEvent; Bukkit tells them apart by the event type each one
 * takes, so one runs on entity death and the other on entity-versus-entity damage.
 */
public class onDamageEvent extends ListenerUse {

    /**
     * Tests four mob kinds in a fixed order and runs at most one branch. Two branches both require
     * EntityType.ZOMBIE, so the widmo check comes first: if widmoName and zombieName translate to
     * the same text, only the widmo branch runs.
     */
    @EventHandler
    public void onDamageEvent(EntityDeathEvent e) {
        // The null check must come first because every branch calls equals on the custom name, and
        // unnamed mobs are left to vanilla handling.
        if (e.getEntity().getCustomName() != null) {
            // The configured name goes through fixColor before the comparison, so it is compared
            // in the same colour-translated form the mob carries; the match is exact and
            // case-sensitive.
            if (e.getEntityType() == EntityType.ZOMBIE && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.widmoName))) {
                // Replaces the vanilla experience with a flat 650, whether or not a player made
                // the kill.
                e.setDroppedExp(650);
                // Collects one formatted line for each drop entry that succeeded; the broadcast
                // below prints these lines in place of the {ITEMS} template line.
                List<String> dropItems = new ArrayList<>();
                for (Items items : dropConfig.widmoDropItems) {
                    // Each entry is rolled on its own, so a kill can yield no entries, some or all
                    // of them. The explicit 100.0 test makes a full-chance entry drop whatever
                    // getChance returns for that value.
                    if (RandomUtil.getChance(items.getItem_percent()) || items.getItem_percent() == 100.0) {
                        // The keyword "cobblex" is matched ignoring case and means a special block
                        // built by dataUtil rather than a Material name.
                        if (items.getItem().equalsIgnoreCase("cobblex")) {
                            // Drops one block per loop pass, from 1 to item_amount inclusive, so
                            // an amount of 3 makes three separate item entities. An amount of 0 or
                            // less drops nothing, yet the message line is still added.
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.cobblexBlock());
                            }
                            // {NAME} is replaced first and then {AMOUNT}, using message_name,
                            // which is separate from the item's display name.
                            dropItems.add(settings.widmoItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.ultraBlock());
                            }
                            dropItems.add(settings.widmoItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else {
                            // Any other entry is read as a Material constant, upper-cased so the
                            // config may use lower case. Material.valueOf throws
                            // IllegalArgumentException for an unknown name, which ends this
                            // handler and skips the remaining entries and the broadcast.
                            ItemStack item = new ItemStack(Material.valueOf(items.getItem().toUpperCase()), items.getItem_amount());
                            dropItems.add(settings.widmoItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                            // getItemMeta gives a copy, so none of the name, lore or flag changes
                            // below affect the stack until setItemMeta is called.
                            ItemMeta meta = item.getItemMeta();
                            // The display name and lore are optional; when absent the item keeps
                            // its vanilla name and has no lore.
                            if (items.getName() != null) {
                                meta.setDisplayName(ChatUtil.fixColor(items.getName()));
                            }
                            if (items.getDescription() != null) {
                                // Every lore line is colour-translated separately because setLore
                                // takes the lines as given.
                                List<String> end = new ArrayList<>();
                                for (String st : items.getDescription()) {
                                    end.add(ChatUtil.fixColor(st));
                                }
                                meta.setLore(end);
                            }
                            // Attributes are hidden on every generic drop, whether or not a name
                            // or lore is set.
                            meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                            // The meta is applied before the enchantments are added. The meta copy
                            // holds none of those enchantments, so setting it afterwards would
                            // remove them.
                            item.setItemMeta(meta);
                            List<String> list = items.getEnchant();
                            if (list != null) {
                                for (String cf : list) {
                                    // Each enchant entry has the form "<name>;<level>"; for
                                    // example "X;5" gives part[0] "X" and level 5. An entry
                                    // without ';' throws ArrayIndexOutOfBoundsException, and a
                                    // non-numeric level throws NumberFormatException.
                                    String[] part = cf.split(";");
                                    Enchantment enchant = DataUtil.get(part[0]);
                                    // addUnsafeEnchantment skips Bukkit's level-limit and
                                    // item-type checks, so the configured level is applied exactly
                                    // as written.
                                    item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                                }
                            }
                            // Unlike the special blocks, the whole stack of item_amount is dropped
                            // as a single entity.
                            e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    }
                }
                // getKiller is null when no player made the kill, and instanceof rejects null, so
                // such deaths still drop items but send no messages.
                if (e.getEntity().getKiller() instanceof Player) {
                    Player p = e.getEntity().getKiller();
                    // The killer's action bar uses getDisplayName, while the broadcast lines below
                    // use getName.
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(settings.widmoActionBarMessage.replace("{PLAYER}", p.getDisplayName()))));
                    // The broadcast goes only to online players whose User record has
                    // premium_message set; the killer also needs that flag to see it.
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        User u = UserManager.getUser(all);
                        if (u.isPremium_message()) {
                            for (String st : settings.widmoMessageAll) {
                                // A template line that is exactly {ITEMS}, in any case, expands to
                                // every collected drop line, or to widmoNull when none dropped.
                                // For example, a template of "{PLAYER} killed the boss" and
                                // "{ITEMS}" with two drops gives each opted-in player three chat
                                // lines.
                                if (st.equalsIgnoreCase("{ITEMS}")) {
                                    if (dropItems.size() != 0) {
                                        for (String s : dropItems) {
                                            all.sendMessage(ChatUtil.fixColor(s));
                                        }
                                    } else {
                                        all.sendMessage(ChatUtil.fixColor(settings.widmoNull));
                                    }
                                } else {
                                    // Only {PLAYER} is substituted in ordinary template lines; a
                                    // line that merely contains {ITEMS} alongside other text is
                                    // sent as-is.
                                    all.sendMessage(ChatUtil.fixColor(st.replace("{PLAYER}", p.getName())));
                                }
                            }
                        }
                    }
                }
            } else if (e.getEntityType() == EntityType.SNOWMAN && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.snowmanName))) {
                // Same flow as the widmo branch, but it reads snowmanDropItems and the snowman
                // message settings. A change to the drop or broadcast logic has to be repeated in
                // all four branches.
                e.setDroppedExp(650);
                List<String> dropItems = new ArrayList<>();
                for (Items items : dropConfig.snowmanDropItems) {
                    // The same independent per-entry roll, with the 100.0 case always dropping.
                    if (RandomUtil.getChance(items.getItem_percent()) || items.getItem_percent() == 100.0) {
                        if (items.getItem().equalsIgnoreCase("cobblex")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.cobblexBlock());
                            }
                            dropItems.add(settings.snowmanItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.ultraBlock());
                            }
                            dropItems.add(settings.snowmanItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else {
                            // The same Material lookup and meta building as for the widmo drops,
                            // with the same exceptions for a bad material name or enchant entry.
                            ItemStack item = new ItemStack(Material.valueOf(items.getItem().toUpperCase()), items.getItem_amount());
                            dropItems.add(settings.snowmanItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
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
                                    String[] part = cf.split(";");
                                    Enchantment enchant = DataUtil.get(part[0]);
                                    item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                                }
                            }
                            e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    }
                }
                // No messages are sent for a snowman killed by something other than a player; its
                // drops have already been made.
                if (e.getEntity().getKiller() instanceof Player) {
                    Player p = e.getEntity().getKiller();
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(settings.snowmanActionBarMessage.replace("{PLAYER}", p.getDisplayName()))));
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        User u = UserManager.getUser(all);
                        if (u.isPremium_message()) {
                            for (String st : settings.snowmanMessageAll) {
                                if (st.equalsIgnoreCase("{ITEMS}")) {
                                    if (dropItems.size() != 0) {
                                        for (String s : dropItems) {
                                            all.sendMessage(ChatUtil.fixColor(s));
                                        }
                                    } else {
                                        all.sendMessage(ChatUtil.fixColor(settings.snowmanNull));
                                    }
                                } else {
                                    all.sendMessage(ChatUtil.fixColor(st.replace("{PLAYER}", p.getName())));
                                }
                            }
                        }
                    }
                }
            } else if (e.getEntityType() == EntityType.GIANT && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.giantName))) {
                // Giant branch with giantDropItems and the giant settings; its order among the
                // branches does not matter because no other branch tests GIANT.
                e.setDroppedExp(650);
                List<String> dropItems = new ArrayList<>();
                for (Items items : dropConfig.giantDropItems) {
                    // Each giant entry is rolled independently in the same way.
                    if (RandomUtil.getChance(items.getItem_percent()) || items.getItem_percent() == 100.0) {
                        if (items.getItem().equalsIgnoreCase("cobblex")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.cobblexBlock());
                            }
                            dropItems.add(settings.giantItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.ultraBlock());
                            }
                            dropItems.add(settings.giantItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else {
                            // The same generic-item path, so unknown material names abort the rest
                            // of this handler here too.
                            ItemStack item = new ItemStack(Material.valueOf(items.getItem().toUpperCase()), items.getItem_amount());
                            dropItems.add(settings.giantItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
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
                                    String[] part = cf.split(";");
                                    Enchantment enchant = DataUtil.get(part[0]);
                                    item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                                }
                            }
                            e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    }
                }
                // The broadcast for the giant needs a player killer, exactly as in the other
                // branches.
                if (e.getEntity().getKiller() instanceof Player) {
                    Player p = e.getEntity().getKiller();
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(settings.giantActionBarMessage.replace("{PLAYER}", p.getDisplayName()))));
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        User u = UserManager.getUser(all);
                        if (u.isPremium_message()) {
                            for (String st : settings.giantMessageAll) {
                                if (st.equalsIgnoreCase("{ITEMS}")) {
                                    if (dropItems.size() != 0) {
                                        for (String s : dropItems) {
                                            all.sendMessage(ChatUtil.fixColor(s));
                                        }
                                    } else {
                                        all.sendMessage(ChatUtil.fixColor(settings.giantNull));
                                    }
                                } else {
                                    all.sendMessage(ChatUtil.fixColor(st.replace("{PLAYER}", p.getName())));
                                }
                            }
                        }
                    }
                }
            } else if (e.getEntityType() == EntityType.ZOMBIE && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.zombieName))) {
                // Reached only for a zombie whose name did not match widmoName, because the widmo
                // test runs earlier on the same entity type.
                e.setDroppedExp(650);
                List<String> dropItems = new ArrayList<>();
                for (Items items : dropConfig.zombieDropItems) {
                    // The same per-entry roll, using zombieDropItems.
                    if (RandomUtil.getChance(items.getItem_percent()) || items.getItem_percent() == 100.0) {
                        if (items.getItem().equalsIgnoreCase("cobblex")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.cobblexBlock());
                            }
                            dropItems.add(settings.zombieItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else if (items.getItem().equalsIgnoreCase("ultrablock")) {
                            for (int i = 1; i <= items.getItem_amount(); i++) {
                                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), dataUtil.ultraBlock());
                            }
                            dropItems.add(settings.zombieItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
                        } else {
                            // The same generic-item path as the other branches.
                            ItemStack item = new ItemStack(Material.valueOf(items.getItem().toUpperCase()), items.getItem_amount());
                            dropItems.add(settings.zombieItemsFormat.replace("{NAME}", items.getMessage_name()).replace("{AMOUNT}", String.valueOf(items.getItem_amount())));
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
                                    String[] part = cf.split(";");
                                    Enchantment enchant = DataUtil.get(part[0]);
                                    item.addUnsafeEnchantment(enchant, Integer.parseInt(part[1]));
                                }
                            }
                            e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), item);
                        }
                    }
                }
                // Broadcast from zombieMessageAll, with zombieNull sent when no entries dropped.
                if (e.getEntity().getKiller() instanceof Player) {
                    Player p = e.getEntity().getKiller();
                    p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(settings.zombieActionBarMessage.replace("{PLAYER}", p.getDisplayName()))));
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        User u = UserManager.getUser(all);
                        if (u.isPremium_message()) {
                            for (String st : settings.zombieMessageAll) {
                                if (st.equalsIgnoreCase("{ITEMS}")) {
                                    if (dropItems.size() != 0) {
                                        for (String s : dropItems) {
                                            all.sendMessage(ChatUtil.fixColor(s));
                                        }
                                    } else {
                                        all.sendMessage(ChatUtil.fixColor(settings.zombieNull));
                                    }
                                } else {
                                    all.sendMessage(ChatUtil.fixColor(st.replace("{PLAYER}", p.getName())));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every entity-on-entity hit but acts only on the named mobs, and only when the
     * damager itself is a Player. A hit from an arrow or other projectile has the projectile as
     * damager, so no message is sent. The event is neither cancelled nor changed.
     */
    @EventHandler
    public void onDamageEvent(EntityDamageByEntityEvent e) {
        if (e.getEntity().getCustomName() != null) {
            // As in the death handler, the widmo zombie is tested before the plain zombie, so a
            // shared name only ever reaches the widmo branch.
            if (e.getEntityType() == EntityType.ZOMBIE && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.widmoName))) {
                if (e.getDamager() instanceof Player) {
                    // The cast is valid because the entity type was checked as ZOMBIE.
                    Zombie zombie = (Zombie) e.getEntity();
                    Player p = (Player) e.getDamager();
                    // Health is read while the event is being handled, before this hit's damage is
                    // subtracted, and the int cast truncates it, so 37.9 shows as 37.
                    int hp = (int) zombie.getHealth();
                    // The maximum comes from settings, not from the mob's own attribute, so the
                    // shown maximum can differ from the mob's real one.
                    int maxhp = (int) settings.widmoHealth;
                    p.sendMessage(ChatUtil.fixColor(settings.widmoHpMessage.replace("{HP}", String.valueOf(hp)).replace("{MAX}", String.valueOf(maxhp))));
                    // Each qualifying hit gets its own roll; on success the attacker gets
                    // Blindness and Slowness for 200 ticks (10 seconds at 20 ticks per second) at
                    // amplifier 2, which is level III.
                    if (RandomUtil.getChance(7.0)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 2));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2));
                    }
                }
            } else if (e.getEntityType() == EntityType.GIANT && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.giantName))) {
                if (e.getDamager() instanceof Player) {
                    // The giant branch only reports health and applies no effects.
                    Giant giant = (Giant) e.getEntity();
                    Player p = (Player) e.getDamager();
                    int hp = (int) giant.getHealth();
                    int maxhp = (int) settings.giantHealth;
                    p.sendMessage(ChatUtil.fixColor(settings.giantHpMessage.replace("{HP}", String.valueOf(hp)).replace("{MAX}", String.valueOf(maxhp))));
                }
            } else if (e.getEntityType() == EntityType.SNOWMAN && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.snowmanName))) {
                if (e.getDamager() instanceof Player) {
                    // The snowman branch also only reports health, with the value truncated the
                    // same way.
                    Snowman snowman = (Snowman) e.getEntity();
                    Player p = (Player) e.getDamager();
                    int hp = (int) snowman.getHealth();
                    int maxhp = (int) settings.snowmanHealth;
                    p.sendMessage(ChatUtil.fixColor(settings.snowmanHpMessage.replace("{HP}", String.valueOf(hp)).replace("{MAX}", String.valueOf(maxhp))));
                }
            } else if (e.getEntityType() == EntityType.ZOMBIE && e.getEntity().getCustomName().equals(ChatUtil.fixColor(settings.zombieName))) {
                // The plain zombie repeats the widmo behaviour, including the debuff roll, but
                // uses the zombie health and message settings.
                if (e.getDamager() instanceof Player) {
                    Zombie zombie = (Zombie) e.getEntity();
                    Player p = (Player) e.getDamager();
                    int hp = (int) zombie.getHealth();
                    int maxhp = (int) settings.zombieHealth;
                    p.sendMessage(ChatUtil.fixColor(settings.zombieHpMessage.replace("{HP}", String.valueOf(hp)).replace("{MAX}", String.valueOf(maxhp))));
                    // The same roll and effects as for the widmo, applied to the player who hit.
                    if (RandomUtil.getChance(7.0)) {
                        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 2));
                        p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2));
                    }
                }
            }
        }
    }
}
