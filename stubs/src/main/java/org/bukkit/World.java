// Stand-in for a Bukkit World: blocks by position, living and other entities, dropped items, sounds
// and the difficulty. Spawned entities are printed once the action or tick that made them is over.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {

    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Entity> spawned = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(Block block) {
        return blocks.getOrDefault(key(block), Material.AIR);
    }

    public void setType(Block block, Material type) {
        blocks.put(key(block), type);
    }

    private static String key(Block block) {
        return block.getX() + "," + block.getY() + "," + block.getZ();
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
        spawned.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        try {
            return type.getEntityClass().getConstructor(World.class, Location.class).newInstance(this, location);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot spawn " + type, e);
        }
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == clazz) {
                return clazz.cast(spawnEntity(location, type));
            }
        }
        throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName());
    }

    /**
     * Prints each entity spawned since the last call, with its id, name and health as they are now.
     */
    public void printSpawned() {
        for (Entity entity : spawned) {
            String health = entity instanceof LivingEntity ? " " + ((LivingEntity) entity).getHealth() + "/" + ((LivingEntity) entity).getMaxHealth() + " hp" : "";
            String name = entity.getCustomName() == null ? "" : " \"" + ChatColor.stripColor(entity.getCustomName()) + "\"";
            System.out.println("[entity " + entity.getEntityId() + "] " + entity.getType() + name + health + " spawned at " + entity.getLocation());
        }
        spawned.clear();
    }

    /**
     * Returns nothing and adds no entity to the world, unlike Bukkit, which spawns an Item near
     * the location and returns it.
     */
    public void dropItemNaturally(Location location, ItemStack item) {
        ItemSpawnEvent event = new ItemSpawnEvent(location);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            System.out.println("[world] dropped " + item.describe() + " at " + location);
        }
    }

    /**
     * Only prints the sound; the location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("[world] sound " + sound);
    }

    public void playEffect(Location location, Effect effect, int data, int radius) {
        System.out.println("[world] effect " + effect);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println("[world] particles " + particle + " x" + count);
    }

    /**
     * No block or entity is touched and true comes back every time, unlike Bukkit, where the
     * explosion breaks blocks and can be cancelled.
     */
    public boolean createExplosion(Location location, float power) {
        System.out.println("[world] explosion of power " + power + " at " + location);
        return true;
    }

    public void strikeLightningEffect(Location location) {
        System.out.println("[world] lightning at " + location);
    }
}
