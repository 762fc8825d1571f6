package app.review;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.playcore.TaskSource;

/** The callback the review service answers on: completes the source with the review info. */
public final class ReviewInfoCallback extends Binder
{
  public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
  public final TaskSource source;

  public ReviewInfoCallback(TaskSource source)
  {
    this.source = source;
  }

  @Override
  protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    // Code 2 is onGetLaunchReviewFlowInfo(Bundle); the bundle holds the confirmation intent.
    if (code != 2) {
      // Other codes get Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    // Throws SecurityException when the caller wrote a different interface token.
    data.enforceInterface(DESCRIPTOR);
    // A 0 marker means no bundle was sent; the empty bundle then gives a null intent.
    Bundle answer = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    source.setResult(new ReviewInfo((PendingIntent) answer.getParcelable("confirmation_intent")));
    return true;
  }
}
