package pl.belrofen.dawidox.drop.manager.use;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.Validate;
import org.bukkit.entity.Player;

public class UserManager {

    /**
     * Keyed by player name, as in users.yml. Thread-safe, so it can be touched from async tasks.
     */
    private static final Map<String, User> users = new ConcurrentHashMap<>();

    /**
     * Returns a copy, so callers can iterate while entries change.
     */
    public static Set<User> getUsers() {
        return new HashSet<>(users.values());
    }

    /**
     * Never null: a player seen for the first time gets a new User with the defaults.
     */
    public static User getUser(Player player) {
        Validate.notNull(player, "Player can't be null!");
        return users.computeIfAbsent(player.getName(), User::new);
    }

    public static void addUser(User user) {
        Validate.notNull(user, "User can't be null!");
        users.put(user.getName(), user);
    }
}
