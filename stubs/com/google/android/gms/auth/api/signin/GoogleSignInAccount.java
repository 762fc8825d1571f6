// Stand-in for Google sign-in's GoogleSignInAccount, which is not served here; the project only
// names the type (Api.ApiOptions.HasGoogleAccount).
package com.google.android.gms.auth.api.signin;

/**
 * Empty here, unlike Play services' class, which holds the account's details.
 */
public final class GoogleSignInAccount {
}
