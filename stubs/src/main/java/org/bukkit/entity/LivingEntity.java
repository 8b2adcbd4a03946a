// Stand-in for a Bukkit LivingEntity: health, equipment and potion effects. damage() fires
// EntityDamageByEntityEvent; at 0 health a mob dies, firing EntityDeathEvent with its killer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {

    private final EntityEquipment equipment = new EntityEquipment();
    private final List<PotionEffect> effects = new ArrayList<>();
    private double maxHealth;
    private double health;
    private Player killer;

    public LivingEntity(EntityType type, World world, Location location, double maxHealth) {
        super(type, world, location);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        this.health = health;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Only stored here; the effect never acts on the entity.
        return effects.add(effect);
    }

    public Player getKiller() {
        return killer;
    }

    public void damage(double amount, Entity source) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this);
        Bukkit.getServer().getPluginManager().callEvent(event);
        String hit = "[entity " + getEntityId() + "] " + describe() + " hit by " + source.describe() + " for " + amount;
        if (event.isCancelled()) {
            System.out.println(hit + ": cancelled");
            return;
        }
        health = Math.max(0, health - amount);
        System.out.println(hit + ": " + health + "/" + maxHealth + " hp");
        // A player at 0 health never dies here; in Bukkit it dies like other living entities.
        if (health == 0 && !(this instanceof Player)) {
            killer = source instanceof Player ? (Player) source : null;
            // Every mob drops a fixed 5 experience here; in Bukkit the amount depends on the mob.
            EntityDeathEvent death = new EntityDeathEvent(this, 5);
            Bukkit.getServer().getPluginManager().callEvent(death);
            System.out.println("[entity " + getEntityId() + "] " + describe() + " died" + (killer == null ? "" : ", killed by " + killer.getName()) + ", exp " + death.getDroppedExp());
            remove();
        }
    }
}
