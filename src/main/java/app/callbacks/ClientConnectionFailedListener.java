package app.callbacks;

/** Listener handed to a client builder for a failed connection. */
public interface ClientConnectionFailedListener {
}
