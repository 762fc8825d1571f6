package random;

import java.util.Random;

/**
 * Random source for platforms without ThreadLocalRandom: one java.util.Random per thread.
 */
public final class FallbackRandom extends RandomSource {
    /**
     * Each thread gets its own Random on first use, so threads never share an instance.
     */
    private final ThreadLocal<Random> random = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public int nextInt(int until) {
        // until must be positive, or Random throws IllegalArgumentException.
        return random.get().nextInt(until);
    }
}
