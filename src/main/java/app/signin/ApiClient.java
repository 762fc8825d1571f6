package app.signin;

import app.callbacks.ClientConnectionCallbacks;
import app.callbacks.ClientConnectionFailedListener;

/** The older API client's callback types, taken where the newer ones are. */
public abstract class ApiClient {
  /**
   * Each extends the newer type, so an instance goes wherever that type is taken.
   */
  public interface ConnectionCallbacks extends ClientConnectionCallbacks {}

  public interface OnConnectionFailedListener extends ClientConnectionFailedListener {}
}
