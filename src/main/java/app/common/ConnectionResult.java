/*
 * Holds the outcome of a connection attempt: a version code, a status code, an optional
 * PendingIntent and a message. CREATOR rebuilds one from a safe-parcel stream.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** The outcome of a connection attempt, as carried inside a status. */
public final class ConnectionResult {
    /** Reads a result in the safe-parcel format; unknown fields are skipped. */
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            // Throws ParseException unless the object header is right and its size fits in the
            // parcel; end is the position where this object's fields stop.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int versionCode = 0;
            int statusCode = 0;
            PendingIntent resolution = null;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of the header are the field id. A field that never appears keeps
                // its default of 0 or null.
                switch ((char) header) {
                    case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                    case 2: statusCode = SafeParcelReader.readInt(parcel, header); break;
                    // A size of 0 gives null; otherwise the reader moves to the field's declared
                    // end after reading it.
                    case 3: resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                    case 4: message = SafeParcelReader.createString(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws if reading stopped anywhere but end, for example after a field that was read
            // past its declared size.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ConnectionResult(versionCode, statusCode, resolution, message);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }
}
