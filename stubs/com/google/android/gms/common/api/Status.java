// Stand-in for Google Play services' Status: the served class hides the constructor that
// app.signin.StatusCreator calls. Holds what the creator reads, nothing more.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import app.common.ConnectionResult;

/**
 * Not Parcelable and without isSuccess, unlike the Play services Status.
 */
public final class Status {
    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final ConnectionResult connectionResult;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent,
                  ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
        this.connectionResult = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
