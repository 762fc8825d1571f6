package app.review;

import android.content.Context;
import android.content.Intent;

import app.playcore.PlayLogger;
import app.playcore.ServiceConnector;

/** The Play Store's in-app review service, as seen from one app package. */
public final class ReviewService
{
  public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
  public final String packageName;
  /** Binds the review service of the Play Store app (package com.android.vending). */
  public final ServiceConnector connection;

  public ReviewService(Context context)
  {
    // Written into every review request.
    this.packageName = context.getPackageName();
    // setPackage makes the intent explicit, so only the Play Store app's service can be bound.
    Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
    // Nothing is bound yet; the connector binds on the first request.
    this.connection = new ServiceConnector(context, intent);
  }
}
