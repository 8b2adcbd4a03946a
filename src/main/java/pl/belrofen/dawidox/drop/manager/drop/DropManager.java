/*
 * Holds all drops keyed by name. A later drop with the same name replaces the earlier one, and
 * getDrops returns a copy.
 */
package pl.belrofen.dawidox.drop.manager.drop;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.Validate;

public class DropManager {
    private static final Map<String, Drop> drops = new ConcurrentHashMap<>();

    public static Set<Drop> getDrops() {
        return new HashSet<>(drops.values());
    }

    /**
     * A null drop is rejected with an IllegalArgumentException from Validate.
     */
    public static void addDrop(Drop drop) {
        Validate.notNull(drop, "Drop can't be null!");
        drops.put(drop.getName(), drop);
    }
}
