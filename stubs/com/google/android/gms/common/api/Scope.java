// Stand-in for Google Play services' Scope: the served class hides the constructor that
// app.signin.ScopeCreator calls. Holds what the creator reads, nothing more.
package com.google.android.gms.common.api;

/**
 * Not Parcelable, unlike the Play services Scope.
 */
public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
