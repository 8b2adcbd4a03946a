// Stand-in for Bukkit's Sound: the sounds that the Drop plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, BLOCK_STONE_BUTTON_CLICK_ON, ENTITY_BLAZE_SHOOT, ENTITY_ENDERMAN_TELEPORT,
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_LIGHTNING_BOLT_THUNDER
}
