package app.client;

/** Settings handed to a client builder. */
public final class ClientSettings {
}
