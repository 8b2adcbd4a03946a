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

/**
 * Spawns the custom mobs at a block position. Each spawn adds 0.5 on X and Z so the entity stands
 * in the middle of the block, so block 10,64,-3 gives 10.5,64,-2.5.
 */
public class WidmoUtil {
    /**
     * These are read once when the class loads, so Main must already be set up by first use. A
     * Settings or DropConfig object swapped in later is not seen here.
     */
    public static Main plugin = Main.getPlugin();
    public static Settings settings = plugin.getSettings();
    public static DropConfig dropConfig = plugin.getDropConfig();

    public static void spawnWidmo(World world, int x, int y, int z) {
        boolean st = true;
        // a baby zombie is removed and the spawn is retried until an adult appears
        while(st) {
            Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
            // The equipment is rebuilt on every attempt, including attempts whose zombie is
            // removed as a baby.
            ItemStack is = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
            is.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            is.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack is2 = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
            is2.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            is2.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack is3 = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
            is3.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            is3.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack is4 = new ItemStack(Material.CHAINMAIL_HELMET, 1);
            is4.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
            is4.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

            ItemStack is5 = new ItemStack(Material.DIAMOND_SWORD, 1);
            is5.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
            is5.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
            Zombie skeleton = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
            if(skeleton.isBaby()) {
                skeleton.remove();
            } else {
                // Maximum health is raised before current health, since setHealth above the
                // current maximum throws IllegalArgumentException.
                skeleton.setMaxHealth(settings.widmoHealth);
                skeleton.setHealth(settings.widmoHealth);
                skeleton.setCustomName(ChatUtil.fixColor(settings.widmoName));
                skeleton.setCustomNameVisible(true);
                skeleton.getEquipment().setHelmet(is4);
                skeleton.getEquipment().setChestplate(is3);
                skeleton.getEquipment().setLeggings(is2);
                skeleton.getEquipment().setBoots(is);
                skeleton.getEquipment().setItemInHand(is5);
                // 999999 ticks is about 13.9 hours at 20 ticks per second. Amplifiers count from
                // zero, so 2 is Speed III and 1 is Strength II.
                skeleton.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
                skeleton.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 1));
                st = false;
            }
        }
    }

    public static void spawnGiant(World world, int x, int y, int z) {
        Location loc = new Location(world, x, y, z).add(0.5, 0, 0.5);
        ItemStack is5 = new ItemStack(Material.DIAMOND_SWORD, 1);
        is5.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
        is5.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
        Giant giant = (Giant) world.spawnEntity(loc, EntityType.GIANT);
        // This follows the same order as spawnWidmo, setting maximum health before current health.
        // The same effect durations and amplifiers are used below.
        giant.setMaxHealth(settings.giantHealth);
        giant.setHealth(settings.giantHealth);
        giant.setCustomName(ChatUtil.fixColor(settings.giantName));
        giant.setCustomNameVisible(true);
        giant.getEquipment().setItemInHand(is5);
        giant.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
        giant.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999, 1));

    }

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
        ItemStack is = new ItemStack(Material.CARVED_PUMPKIN, 1);
        is.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
        ItemStack is1 = new ItemStack(Material.DIAMOND_SWORD, 1);
        is1.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
        is1.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
        // This lightning is visual only, so it causes no damage and starts no fire at the spawn
        // point.
        world.strikeLightningEffect(loc);
        // Unlike spawnWidmo, a baby zombie is kept here.
        Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
        zombie.getEquipment().setHelmet(is);
        zombie.getEquipment().setItemInHand(is1);
        zombie.setMaxHealth(settings.zombieHealth);
        zombie.setHealth(settings.zombieHealth);
        zombie.setCustomName(ChatUtil.fixColor(settings.zombieName));
        zombie.setCustomNameVisible(true);
        // A volume of 2 widens the range at which the thunder can be heard.
        world.playSound(zombie.getLocation(), Sound.ENTITY_LIGHTNING_BOLT_THUNDER,2,1);
        // The loop runs for i = 0 to 10 inclusive, so it spawns 11 bats at the same point.
        for(int i = 0; i <= 10; i++) {
            Bat bat = (Bat) world.spawnEntity(loc, EntityType.BAT);
            // Each bat is removed after 2*60 = 120 ticks, about 6 seconds at 20 ticks per second.
            // Every task captures its own bat.
            Bukkit.getServer().getScheduler().runTaskLater(Main.getPlugin(), () -> {
                bat.remove();
            },2*60L);
        }
    }

}
