package random;

import app.compat.VersionedFactory;

/**
 * A source of random numbers.
 */
public abstract class RandomSource {
    /**
     * The default source, backed by the source that VersionedFactory picks for the running
     * platform.
     */
    public static final DefaultSource DEFAULT = new DefaultSource();

    /**
     * Returns a random int from 0 (inclusive) to until (exclusive).
     */
    public abstract int nextInt(int until);

    public static final class DefaultSource extends RandomSource {
        /**
         * Chosen when DEFAULT is built and fixed for the life of the class loader.
         */
        private static final RandomSource source = new VersionedFactory().createRandom();

        @Override
        public int nextInt(int until) {
            return source.nextInt(until);
        }
    }
}
