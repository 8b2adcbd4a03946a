/*
 * Static helpers used across the plugin: colour formatting, checks for ore blocks and held
 * pickaxes, sending text through a named channel, and handing items to a player. giveItems reads
 * the player's User to decide what happens to items that do not fit.
 */
package pl.belrofen.dawidox.drop.util;

import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.Validate;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;

public final class ChatUtil
{
	public static Main plugin = Main.getPlugin();

	/**
	 * A null input gives an empty string. Otherwise >> and << become » and «, then &-codes become
	 * colour codes, so "&a>> Hi" turns into a green "» Hi".
	 */
	public static String fixColor(String s) {
		if (s == null)
			return "";
		return ChatColor.translateAlternateColorCodes('&', s.replace(">>", "»").replace("<<", "«"));
	}

	/**
	 * Only these seven types return true; every other material gives false.
	 */
	public static boolean oreBlock(Block b) {
		if (b.getType().equals(Material.GOLD_ORE) || b.getType().equals(Material.IRON_ORE) || b.getType().equals(Material.COAL_ORE)
				|| b.getType().equals(Material.LAPIS_ORE) || b.getType().equals(Material.DIAMOND_ORE)
				|| b.getType().equals(Material.REDSTONE_ORE) || b.getType().equals(Material.EMERALD_ORE))
			return true;
		return false;
	}

	/**
	 * Checks the item in the main hand against the six pickaxe tiers listed.
	 */
	public static boolean pickaxe(Player p) {
		if (p.getItemInHand().getType().equals(Material.IRON_PICKAXE)
				|| p.getItemInHand().getType().equals(Material.WOODEN_PICKAXE)
				|| p.getItemInHand().getType().equals(Material.STONE_PICKAXE)
				|| p.getItemInHand().getType().equals(Material.DIAMOND_PICKAXE)
				|| p.getItemInHand().getType().equals(Material.NETHERITE_PICKAXE)
				|| p.getItemInHand().getType().equals(Material.GOLDEN_PICKAXE))
			return true;
		return false;
	}

    public static void message(Player p, String type, String message){

        // type is matched case-insensitively, so "Chat" works. An unknown type sends nothing, and
        // a null type throws NullPointerException.
        switch (type.toLowerCase()){
            case "chat":
                p.sendMessage( ChatUtil.fixColor(message));
                break;
            case "actionbar":
                p.spigot().sendMessage( ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(message)));
                break;
            case "title":
                p.sendTitle( ChatUtil.fixColor(message), "");
                break;
            case "subtitle":
                p.sendTitle( "", ChatUtil.fixColor(message));
                break;
        }

    }

	public static void giveItems(Player p, ItemStack... items) {
		Inventory inventory = p.getInventory();
		// addItem returns what did not fit, keyed by argument index; e.g. 64 stone with room for
		// 10 leaves 54 in the map.
		HashMap<Integer, ItemStack> notStored = inventory.addItem(items);
		User u = UserManager.getUser(p);
		// When on_ground_drop is false, the leftover items are not given at all.
		if (u.isOn_ground_drop())
			for (Map.Entry<Integer, ItemStack> e : notStored.entrySet())
				p.getWorld().dropItemNaturally(p.getLocation(), e.getValue());
	}

    public static void sendTitleToPlayer(Player p, String title, String subtitle,  int fadein, int stay, int fadeout) {
        // Each null argument throws IllegalArgumentException before anything is sent. The three
        // timings are in ticks.
        Validate.notNull(p, "Player can't be null!");
        Validate.notNull(title, "Title can't be null!");
        Validate.notNull(subtitle, "Subtitle can't be null!");
        p.sendTitle(title, subtitle, fadein, stay, fadeout);
    }

	private ChatUtil(){
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
