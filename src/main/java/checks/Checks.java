package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks, as Kotlin's Intrinsics makes them.
 */
public final class Checks {
    private Checks() {
    }

    /** A non-null parameter that was handed null. */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** An expression, named by its source text, that must not be null. */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A value read from a binding, named by its source text, that must not be null. */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
