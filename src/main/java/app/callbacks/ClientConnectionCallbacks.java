package app.callbacks;

/** Callbacks handed to a client builder for the client's connection. */
public interface ClientConnectionCallbacks {
}
