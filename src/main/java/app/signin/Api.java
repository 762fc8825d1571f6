/*
 * Pairs an API name with a ClientBuilder whose type parameters fix the options type O it accepts
 * and, through the constructor, the AnyClient type it produces. AnyClient lists what a built
 * client must answer and do: connection state, features, required scopes, account and Play
 * services needs, and service lookup. ApiOptions offers one shared NO_OPTIONS instance and
 * sub-interfaces for options carrying a Google sign-in account or a plain Account. A concrete
 * ClientBuilder must override buildClient, since the base version throws
 * UnsupportedOperationException.
 */
package app.signin;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import app.callbacks.ClientConnectionCallbacks;
import app.callbacks.ClientConnectionFailedListener;
import app.client.AccountAccessor;
import app.client.BaseClient;
import app.client.ClientSettings;
import app.common.Feature;

import java.util.Set;

/**
 * Describes an API by its name and the builder that creates its clients.
 */
public final class Api<O extends Api.ApiOptions> {
  public final String name;
  public final ClientBuilder<?, O> clientBuilder;

  /**
   * The C parameter makes the builder and the key agree on one client type where the Api is
   * constructed.
   */
  public <C extends AnyClient> Api(String name, ClientBuilder<C, O> clientBuilder, TypedClientKey<C> clientKey)
  {
    this.name = name;
    this.clientBuilder = clientBuilder;
  }

  /** Client created by a {@link ClientBuilder}. */
  public interface AnyClient
  {
    boolean requiresSignIn();

    Feature[] getAvailableFeatures();

    boolean isConnected();

    String getEndpointPackageName();

    void connect(BaseClient.ProgressCallbacks connectionProgressReporter);

    String getServiceDescriptor();

    Set<Scope> getScopesRequired();

    void disconnect(String reason);

    boolean requiresGooglePlayServices();

    void checkConnectionStatus(BaseClient.StatusCallbacks connectionStatusReporter);

    boolean requiresAccount();

    int getMinApkVersion();

    void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);
  }

  /**
   * Narrows ClientKey to AnyClient types so a key names one concrete client class.
   */
  public static final class TypedClientKey<C extends AnyClient> extends ClientKey<C> {}

  public static class ClientKey<C> {}

  /** Base type for API options. */
  public interface ApiOptions {
    /** Shared instance used when an API takes no options. */
    NoOptions NO_OPTIONS = new NoOptions();

    final class NoOptions implements ApiOptions
    {
      public NoOptions() {}
    }

    interface HasGoogleAccount extends ApiOptions
    {
      GoogleSignInAccount getGoogleSignInAccount();
    }

    interface HasAccount extends ApiOptions
    {
      Account getAccount();
    }
  }

  public static abstract class ClientBuilder<T extends AnyClient, O> extends BaseBuilder<T, O>
  {
    /**
     * Forwards every argument unchanged to buildClient, so it fails the same way when buildClient
     * is not overridden.
     */
    @Deprecated
    public T buildClientDeprecated(Context context, Looper looper, ClientSettings clientSettings, O options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener connectionFailedListener)
    {
      return buildClient(context, looper, clientSettings, options, connectionCallbacks, connectionFailedListener);
    }

    public T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, ClientConnectionCallbacks connectionCallbacks, ClientConnectionFailedListener connectionFailedListener)
    {
      throw new UnsupportedOperationException("buildClient must be implemented");
    }
  }

  public static abstract class BaseBuilder<T, O> {}
}
