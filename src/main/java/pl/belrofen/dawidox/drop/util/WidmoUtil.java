/*
 * Spawns four kinds of custom mobs at the centre of a given block, each through a single static
 * call with no state kept between calls. Health and the visible custom name come from the shared
 * Settings, while gear, enchantments and potion effects are fixed in code. The static plugin and
 * settings references are read once, when the class is first loaded, so that must happen only
 * after the plugin has its Settings ready.
 */
package pl.belrofen.dawidox.drop.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.main.Main;

public class WidmoUtil {
    /**
     * If Main.getPlugin() returns null at class load, the next line throws and the class fails to
     * initialise.
     */
    public static Main plugin = Main.getPlugin();
    public static Settings settings = plugin.getSettings();
    public static DropConfig dropConfig = plugin.getDropConfig();

    public static void spawnWidmo(World world, int x, int y, int z) {
        boolean spawning = true;
        // a baby zombie is removed and the spawn is retried until an adult appears
        while(spawning) {
            // Adding 0.5 on x and z centres the mob on the block, so block (10, 64, -3) becomes
            // (10.5, 64, -2.5).
            Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
            // The gear is rebuilt on every pass, even one whose zombie is discarded: each chain
            // armour piece gets Protection II and Unbreaking III, and the sword gets Sharpness IV
            // and Fire Aspect I.
            ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
            boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            boots.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
            leggings.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            leggings.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
            chestplate.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            chestplate.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET, 1);
            helmet.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
            sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
            sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
            Zombie widmo = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
            if(widmo.isBaby()) {
                widmo.remove();
            } else {
                // setMaxHealth must come before setHealth, because setHealth rejects values above
                // the current maximum; with the calls swapped, a widmoHealth of 40 would throw
                // against the default maximum of 20.
                widmo.setMaxHealth(settings.widmoHealth);
                widmo.setHealth(settings.widmoHealth);
                widmo.setCustomName(ChatUtil.fixColor(settings.widmoName));
                widmo.setCustomNameVisible(true);
                widmo.getEquipment().setHelmet(helmet);
                widmo.getEquipment().setChestplate(chestplate);
                widmo.getEquipment().setLeggings(leggings);
                widmo.getEquipment().setBoots(boots);
                widmo.getEquipment().setItemInHand(sword);
                // 999999 ticks is about 13.9 hours at 20 ticks per second; amplifier 2 gives Speed
                // III and amplifier 1 gives Strength II.
                widmo.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
                widmo.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 1));
                spawning = false;
            }
        }
    }

    public static void spawnGiant(World world, int x, int y, int z) {
        Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
        sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
        Giant giant = (Giant) world.spawnEntity(loc, EntityType.GIANT);
        // Same ordering rule as in spawnWidmo: the maximum is raised before health is set to it.
        giant.setMaxHealth(settings.giantHealth);
        giant.setHealth(settings.giantHealth);
        giant.setCustomName(ChatUtil.fixColor(settings.giantName));
        giant.setCustomNameVisible(true);
        giant.getEquipment().setItemInHand(sword);
        giant.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
        giant.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 1));

    }

    /**
     * Spawns a single snow golem that gets only health and a visible name from Settings, with no
     * gear or effects.
     */
    public static void spawnSnowMan(World world, int x, int y, int z) {
        Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
        Snowman snowman = (Snowman) world.spawnEntity(loc, EntityType.SNOWMAN);

        snowman.setMaxHealth(settings.snowmanHealth);
        snowman.setHealth(settings.snowmanHealth);
        snowman.setCustomName(ChatUtil.fixColor(settings.snowmanName));
        snowman.setCustomNameVisible(true);
    }
    public static void spawnZombie(World world, int x, int y, int z) {
        Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
        ItemStack pumpkin = new ItemStack(Material.CARVED_PUMPKIN, 1);
        // The pumpkin helmet gets Unbreaking III, and the sword below gets Fire Aspect II and
        // Sharpness V, one level above the widmo sword.
        pumpkin.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
        // Shows a lightning bolt only as an effect, so it causes no damage and no fire at the
        // spawn point.
        world.strikeLightningEffect(loc);
        // Unlike spawnWidmo, there is no baby check here, so a baby zombie is kept as spawned.
        Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
        zombie.getEquipment().setHelmet(pumpkin);
        zombie.getEquipment().setItemInHand(sword);
        zombie.setMaxHealth(settings.zombieHealth);
        zombie.setHealth(settings.zombieHealth);
        zombie.setCustomName(ChatUtil.fixColor(settings.zombieName));
        zombie.setCustomNameVisible(true);
        // Plays the thunder sound at volume 2 and pitch 1 at the zombie's actual position.
        world.playSound(zombie.getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER,2,1);
        // The bound is inclusive, so i runs from 0 to 10 and spawns 11 bats at the same location.
        for(int i = 0; i <= 10; i++) {
            Bat bat = (Bat) world.spawnEntity(loc, EntityType.BAT);
            // Each lambda captures its own bat, and the removal runs 120 ticks later, about 6
            // seconds at 20 ticks per second.
            Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
                bat.remove();
            },2*60L);
        }
    }

}
