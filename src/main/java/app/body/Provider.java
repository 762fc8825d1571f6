package app.body;

/**
 * Provides instances of type {@code T}.
 */

public interface Provider<T> {

    /**
     * Returns an instance of T; whether it is shared is up to the implementation.
     */
    T get();

}
