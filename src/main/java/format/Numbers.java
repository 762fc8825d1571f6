package format;

/**
 * Shortens counts for display: 999 stays, 1500 gives 1.5K, 2000000 gives 2M, 3400000000 gives 3.4B.
 */
public final class Numbers {
    /**
     * Largest first, so the first step reached picks the suffix.
     */
    private static final long[] STEPS = {1_000_000_000L, 1_000_000L, 1_000L};
    private static final String[] SUFFIXES = {"B", "M", "K"};

    /** One decimal, cut rather than rounded; smaller counts and text that is no whole number stay as given. */
    public static String shorten(String count) {
        long value;
        try {
            // trim lets " 42 " parse, but counts under 1000 come back untrimmed, exactly as given.
            value = Long.parseLong(count.trim());
        } catch (NumberFormatException e) {
            return count;
        }
        for (int i = 0; i < STEPS.length; i++) {
            if (value >= STEPS[i]) {
                // Example: 1_560_000 / 100_000 = 15 tenths, giving "1.5M"; 999_999 is under every
                // step and stays.
                long tenths = value / (STEPS[i] / 10);
                String whole = String.valueOf(tenths / 10);
                return (tenths % 10 == 0 ? whole : whole + "." + tenths % 10) + SUFFIXES[i];
            }
        }
        return count;
    }
}
