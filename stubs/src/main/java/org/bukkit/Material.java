// Stand-in for Bukkit's Material: the materials that the Drop plug-in and its default configs name.
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, GOLD_BLOCK, CHEST, TNT, HOPPER, JUKEBOX, DRAGON_EGG, BOOK, PAPER,
    PLAYER_HEAD, ZOMBIE_HEAD, CARVED_PUMPKIN, DIAMOND, EMERALD, IRON_INGOT, GOLD_INGOT,
    COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, DIAMOND_ORE, EMERALD_ORE,
    WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE, DIAMOND_PICKAXE, NETHERITE_PICKAXE,
    DIAMOND_SWORD, CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
    LIME_STAINED_GLASS_PANE, YELLOW_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE,
    GREEN_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE;

    public static Material matchMaterial(String name) {
        // Unlike Bukkit, this keeps non-word characters and maps each single space, not each
        // whitespace run, to "_".
        String key = name.toUpperCase().replace("MINECRAFT:", "").replace(' ', '_');
        for (Material material : values()) {
            if (material.name().equals(key)) {
                return material;
            }
        }
        return null;
    }
}
