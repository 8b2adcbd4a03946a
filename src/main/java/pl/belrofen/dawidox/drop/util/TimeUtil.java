package pl.belrofen.dawidox.drop.util;

public final class TimeUtil {

    /**
     * Seconds as days, hours, minutes and seconds, leaving out the zero parts: 7200 gives "2h" and
     * 3725 gives "1h 2m 5s". Zero or less gives "0s".
     */
    public static String convertLong(long seconds) {
        if (seconds <= 0)
            return "0s";
        StringBuilder time = new StringBuilder();
        long[] parts = {seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60};
        String[] units = {"d", "h", "m", "s"};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] > 0)
                time.append(time.length() > 0 ? " " : "").append(parts[i]).append(units[i]);
        }
        return time.toString();
    }

    private TimeUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
