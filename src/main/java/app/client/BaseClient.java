package app.client;

/** Base of API clients; holds the callbacks that report a client's connection. */
public abstract class BaseClient {
    /**
     * Marker interfaces with no methods; they only type a client's callbacks.
     */
    public interface ProgressCallbacks {}

    public interface StatusCallbacks {}
}
