package app.client;

/** Gives a client access to the signed-in account. */
public interface AccountAccessor {
}
