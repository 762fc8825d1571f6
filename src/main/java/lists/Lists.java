package lists;

import java.util.List;

/**
 * List helpers.
 */
public final class Lists {
    private Lists() {
    }

    /**
     * Returns the element at index, or null when index is out of the list's range.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        // A negative index also gives null rather than throwing, but a null list throws
        // NullPointerException.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
