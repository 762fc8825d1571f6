// Stand-in for the Play Store's in-app review service (package com.android.vending), a host this
// machine lacks. The app never registers it; a test acting as a device with the Play Store binds it
// through Robolectric's bindService support. It answers requestInAppReview with a PendingIntent to
// a review screen, on the caller's callback.
package playstore;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceStandIn extends Service
{
  @Override
  public IBinder onBind(Intent intent)
  {
    return new ReviewBinder(this);
  }

  /** The service side of IInAppReviewService: code 2 is requestInAppReview. */
  public static final class ReviewBinder extends Binder
  {
    public final Context context;

    public ReviewBinder(Context context)
    {
      this.context = context;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      if (code != 2) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
      String packageName = data.readString();
      if (data.readInt() != 0) {
        Bundle.CREATOR.createFromParcel(data);
      }
      IBinder callback = data.readStrongBinder();
      Intent review = new Intent("com.google.android.finsky.REVIEW").setPackage("com.android.vending")
          .putExtra("package_name", packageName);
      Bundle answer = new Bundle();
      answer.putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0, review, PendingIntent.FLAG_IMMUTABLE));
      Parcel out = Parcel.obtain();
      try {
        out.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        out.writeInt(1);
        answer.writeToParcel(out, 0);
        callback.transact(2, out, null, IBinder.FLAG_ONEWAY);
      } finally {
        out.recycle();
      }
      return true;
    }
  }
}
