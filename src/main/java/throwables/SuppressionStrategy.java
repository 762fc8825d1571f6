package throwables;

/**
 * Records that one throwable was suppressed in favour of another.
 */
public abstract class SuppressionStrategy {

    /**
     * Records throwable as suppressed by t.
     */
    public abstract void suppress(Throwable t, Throwable throwable);
}
