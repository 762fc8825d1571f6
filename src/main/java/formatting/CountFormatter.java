package formatting;

import format.Numbers;

/** The feed's name for the count formatter in format.Numbers. */
public final class CountFormatter {
    public static String format(String count) {
        return Numbers.shorten(count);
    }
}
