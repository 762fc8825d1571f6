package platform;

import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

/**
 * Random source backed by the platform's ThreadLocalRandom.
 */
public final class PlatformRandom extends RandomSource {
    @Override
    public int nextInt(int until) {
        // until must be positive; ThreadLocalRandom throws IllegalArgumentException otherwise.
        return ThreadLocalRandom.current().nextInt(until);
    }
}
