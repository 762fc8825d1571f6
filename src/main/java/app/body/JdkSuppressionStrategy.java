package app.body;

import throwables.SuppressionStrategy;

/**
 * The JDK implementation of {@link SuppressionStrategy} calls
 * the {@link Throwable#addSuppressed} method.
 */

public final class JdkSuppressionStrategy extends SuppressionStrategy {

    @Override
    public final void suppress(Throwable t, Throwable throwable) {
        // Per Throwable.addSuppressed, this throws when throwable is t or is null.
        t.addSuppressed(throwable);
    }
}
