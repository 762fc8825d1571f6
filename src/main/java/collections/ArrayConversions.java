package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    /**
     * Returns a new list holding the array's elements in order.
     */
    public static <T> List<T> toList(T[] array) {
        // The copy is resizable, unlike Arrays.asList alone, and does not follow later changes to
        // the array.
        return new ArrayList<>(Arrays.asList(array));
    }
}
