/*
 * Keeps a registry of Animation objects keyed by player name, with lookup by player or by slot.
 * Loading the class reads Main.getPlugin() into static fields, so it must only be used while the
 * plugin is enabled.
 */
package pl.belrofen.dawidox.drop.manager.animation;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.Validate;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class AnimationManager {

    public static Main plugin = Main.getPlugin();

    public static DataUtil dataUtil = plugin.getDataUtil();

    public static DropConfig dropConfig = plugin.getDropConfig();

    /**
     * Scans every entry in turn. It returns null when no animation has this slot, and if several
     * share the slot, whichever one the map yields first.
     */
    public static Animation getAnimation(int slot){
        return animation.values().stream().filter(a -> a.getSlot() == slot).findFirst().orElse(null);
    }

    private static final Map<String, Animation> animation = new ConcurrentHashMap<>();


    /**
     * Returns a copy, so callers can iterate while entries are added or removed.
     */
    public static Set<Animation> getAnimation(){
        return new HashSet<>(animation.values());
    }

    public static Animation getUser(Player player) {
        return animation.get(player.getName());
    }

    /**
     * Any existing animation under the same player name is replaced by the new empty one.
     */
    public static Animation create(Player player) {
        Validate.notNull(player, "Player can't be null!");
        Animation animation = new Animation(player.getName());
        addAnimation(animation);
        return animation;
    }

    public static void remove(Player player) {
        Validate.notNull(player, "User can't be null!");
        animation.remove(player.getName());
    }

    public static void addAnimation(Animation animations) {
        Validate.notNull(animations, "User can't be null!");
        animation.put(animations.getName(), animations);
    }
}
