// Stand-in for Bukkit's SkullMeta, the meta of a player head.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
}
