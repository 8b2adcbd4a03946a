// Stand-in for the FunnyGuilds plug-in's UserUtils: every user FunnyGuilds knows, by name.
package net.dzikoysk.funnyguilds.basic.user;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class UserUtils {

    private static final Map<String, User> USERS = new LinkedHashMap<>();

    private UserUtils() {
    }

    public static Set<User> getUsers() {
        return new LinkedHashSet<>(USERS.values());
    }

    public static User get(String name) {
        return USERS.computeIfAbsent(name.toLowerCase(), key -> new User(name));
    }
}
