/*
 * Builds safe-parcel bytes by hand, then checks that ScopeCreator and StatusCreator read them and
 * that ApiException and MissingFeatureException format their messages. A field header puts the
 * field id in the low 16 bits and the byte size in the high 16 bits. When the high bits are
 * 0xFFFF, the size is in the next int instead. writeInt uses the first form. begin and finish use
 * the second form around strings and objects, and finish patches the size once the content is
 * written.
 */
package app.signin;

import static org.junit.Assert.*;

import android.os.Parcel;
import app.common.Feature;
import app.parcel.SafeParcelReader;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * The id used for the header of a whole object, both the outer one and the one nested in
     * Status.
     */
    static final int OBJECT = 0x4F45;

    /** Writes a header whose size follows as an int; returns where the field's data starts. */
    static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        // This placeholder size is overwritten by finish, so each begin needs a matching finish,
        // with nested pairs closing first.
        p.writeInt(0);
        return p.dataPosition();
    }

    static void finish(Parcel p, int start) {
        int end = p.dataPosition();
        // start - 4 is the placeholder that begin wrote. The size counts only the content after
        // it, not the 8 header bytes.
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    static void writeInt(Parcel p, int id, int value) {
        // The size 4 goes in the high half, so field 1 with value 7 writes 0x00040001 and then 7,
        // eight bytes in all.
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    static void writeString(Parcel p, int id, String value) {
        int start = begin(p, id);
        p.writeString(value);
        finish(p, start);
    }

    @Test
    public void scopeSkipsUnknownFields() {
        Parcel p = Parcel.obtain();
        int object = begin(p, OBJECT);
        writeInt(p, 1, 7);
        // Scope has no field 9, so the creator must jump over its declared size to reach field 2.
        writeString(p, 9, "unknown");
        writeString(p, 2, "email");
        finish(p, object);
        p.setDataPosition(0);
        Scope scope = (Scope) new ScopeCreator().createFromParcel(p);
        assertEquals(7, scope.versionCode);
        assertEquals("email", scope.scopeUri);
    }

    @Test
    public void statusReadsNestedConnectionResult() {
        Parcel p = Parcel.obtain();
        int object = begin(p, OBJECT);
        writeInt(p, 1, 8);
        writeString(p, 2, "fail");
        // Field 4 holds a whole nested object inside its own size header. The inner field 2 is
        // what becomes connectionResult.statusCode.
        int field = begin(p, 4);
        int inner = begin(p, OBJECT);
        writeInt(p, 2, 4);
        writeInt(p, 5, 0);
        finish(p, inner);
        finish(p, field);
        // Field 1000 gives versionCode 1, while field 1 gives the status code 8 that appears in
        // "8: fail".
        writeInt(p, 1000, 1);
        finish(p, object);
        p.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(p);
        assertEquals(1, status.versionCode);
        assertEquals(4, status.connectionResult.statusCode);
        // No field is written for the pending intent, so it stays null.
        assertNull(status.pendingIntent);
        assertEquals("8: fail", new ApiException(status).getMessage());
    }

    @Test
    public void readingPastTheObjectFails() {
        Parcel p = Parcel.obtain();
        // The object claims 4 bytes, but field 1's header and value take 8, so reading runs past
        // the object's end.
        p.writeInt(4 << 16 | OBJECT); // declares 4 bytes but holds an 8-byte field
        writeInt(p, 1, 7);
        p.setDataPosition(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> new ScopeCreator().createFromParcel(p));
    }

    @Test
    public void exceptionMessages() {
        // A null status message shows as nothing after the code and colon.
        assertEquals("3: ", new ApiException(new Status(0, 3, null, null, null)).getMessage());
        assertEquals("Missing Feature{name=sign_in, version=2}",
                new MissingFeatureException(new Feature("sign_in", 2)).getMessage());
    }
}
