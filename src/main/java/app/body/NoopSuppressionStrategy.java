package app.body;

import throwables.SuppressionStrategy;

/**
 * The noop suppression strategy that does nothing.
 */

public final class NoopSuppressionStrategy extends SuppressionStrategy {

    /**
     * Suppressed throwables are dropped, and t is left unchanged.
     */
    @Override
    public final void suppress(Throwable t, Throwable throwable) {
        // no-op
    }
}
