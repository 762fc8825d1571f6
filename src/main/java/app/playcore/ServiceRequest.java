/*
 * Sends one review request to the bound review service as a raw Binder transaction. source fails
 * when there is no binder or the call throws; resultSource is left to the callback sent along with
 * the request.
 */
package app.playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.review.ReviewInfoCallback;
import app.review.ReviewService;

/**
 * A request run on the review service's connection. The kind is the transaction code; 2 is
 * requestInAppReview(packageName, extras, callback), whose answer completes resultSource. A missing
 * service or a failed call fails source.
 */
public final class ServiceRequest implements Runnable
{
  public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
  public final ReviewService service;
  public final TaskSource source;
  public final TaskSource resultSource;
  public final int kind;

  public ServiceRequest(ReviewService service, TaskSource source, TaskSource resultSource, int kind)
  {
    this.service = service;
    this.source = source;
    this.resultSource = resultSource;
    this.kind = kind;
  }

  @Override
  public final void run()
  {
    IBinder binder = service.connection.binder;
    if (binder == null) {
      source.setException(new RemoteException("Failed to bind to the service."));
      return;
    }
    Parcel data = Parcel.obtain();
    try {
      data.writeInterfaceToken(DESCRIPTOR);
      data.writeString(service.packageName);
      // 1 marks that a Bundle follows. The extras are an empty Bundle, followed by the callback
      // binder that later completes resultSource.
      data.writeInt(1);
      new Bundle().writeToParcel(data, 0);
      data.writeStrongBinder(new ReviewInfoCallback(resultSource));
      // The call is one-way, so there is no reply parcel and the answer arrives only through the
      // callback.
      binder.transact(kind, data, null, IBinder.FLAG_ONEWAY);
    } catch (RemoteException e) {
      ReviewService.LOGGER.log(Log.ERROR, "error requesting in-app review for %s", new Object[]{service.packageName});
      source.setException(e);
    } finally {
      // Returns the parcel to the pool whether or not the call threw.
      data.recycle();
    }
  }
}
