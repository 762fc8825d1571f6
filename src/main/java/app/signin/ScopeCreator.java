package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.parcel.SafeParcelReader;

/**
 * Creates {@link Scope} instances from a parcel.
 */
public final class ScopeCreator implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    String scopeUri = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int scopeVersion = 0;

    char fieldId;
    // Read fields by id until the end of the object; unknown fields are skipped.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      fieldId = (char) header;
      if (fieldId != '\u0001')
      {
        if (fieldId != '\u0002')
        {
          SafeParcelReader.skipUnknownField(parcel, header);
        } else
        {
          scopeUri = SafeParcelReader.createString(parcel, header);
        }
      } else
      {
        scopeVersion = SafeParcelReader.readInt(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Scope(scopeVersion, scopeUri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Scope[size];
  }
}
