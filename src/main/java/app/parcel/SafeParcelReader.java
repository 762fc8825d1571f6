package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the safe-parcel format: an object header (id 0x4F45) then fields, each an int header whose
 * low 16 bits are the field id and high 16 bits the field's size in bytes; a size of 0xFFFF means
 * the size follows as an int.
 */
public final class SafeParcelReader {
    /**
     * The id, in the header's low 16 bits, that starts an object.
     */
    public static final int OBJECT_HEADER = 0x4F45;

    private SafeParcelReader() {}

    /** Thrown when a parcel does not hold a well-formed object. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /**
     * Example: header 0x00040002 is field 2 with size 4; when the high 16 bits are 0xFFFF, the
     * size is the next int.
     */
    public static int readSize(Parcel parcel, int header) {
        // The mask undoes the sign extension that >> brings to a high bit of 1.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position at which the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The start is taken after the size is read, so end counts only the object's body.
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative size and int overflow.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Only the position moves; the skipped bytes are not checked.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // An int field must declare exactly 4 bytes.
        if (size != 4) {
            throw new ParseException("Expected size 4 got " + size, parcel);
        }
        return parcel.readInt();
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        // A declared size of 0 stands for a null field.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // The position follows the declared size rather than what readString consumed, so padding
        // after the value is passed over.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        // As with strings, the declared size, not the creator's reading, decides where the next
        // field starts.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // The read loop stops at or past end; stopping past it means a field's size ran beyond the
        // object.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }
}
