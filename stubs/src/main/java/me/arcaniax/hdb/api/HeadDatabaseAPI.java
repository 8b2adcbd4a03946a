// Stand-in for the HeadDatabase plug-in's API: each head id gives a plain player head.
package me.arcaniax.hdb.api;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class HeadDatabaseAPI {

    public ItemStack getItemHead(String id) {
        return new ItemStack(Material.PLAYER_HEAD);
    }
}
