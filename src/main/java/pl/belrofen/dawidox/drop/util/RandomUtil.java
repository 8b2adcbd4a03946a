package pl.belrofen.dawidox.drop.util;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {

    /**
     * True with the given chance in percent: 100 or more always, 0 or less never.
     */
    public static boolean getChance(double percent) {
        return ThreadLocalRandom.current().nextDouble(100.0) < percent;
    }

    /**
     * A whole number from min to max, both included.
     */
    public static int getRandInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    private RandomUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
