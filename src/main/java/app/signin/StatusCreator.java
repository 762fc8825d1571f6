package app.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.common.ConnectionResult;
import app.parcel.SafeParcelReader;

/**
 * Creates {@link Status} instances from a parcel.
 */
public final class StatusCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    ConnectionResult connectionResult = null;
    String statusMessage = null;
    int statusCode = 0;
    int versionCode = 0;

    // Read fields by id until the end of the object; unknown fields are skipped.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      char fieldId = (char) header;
      if (fieldId != '\u0001')
      {
        if (fieldId != '\u0002')
        {
          if (fieldId != '\u0003')
          {
            if (fieldId != '\u0004')
            {
              if (fieldId != '\u03e8')
              {
                SafeParcelReader.skipUnknownField(parcel, header);
              } else
              {
                versionCode = SafeParcelReader.readInt(parcel, header);
              }
            } else
            {
              connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
          } else
          {
            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          }
        } else
        {
          statusMessage = SafeParcelReader.createString(parcel, header);
        }
      } else
      {
        statusCode = SafeParcelReader.readInt(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Status[size];
  }
}
