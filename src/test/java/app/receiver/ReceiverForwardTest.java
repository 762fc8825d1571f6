/*
 * Checks that ReceiverForward hands each Intent it receives to the listener given to its
 * constructor. The listener here is a list's add, so after a receive with a null Context the list
 * must hold exactly that Intent.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiverForwardTest {
    @Test
    public void handsTheIntentToItsListener() {
        List<Intent> got = new ArrayList<>();
        ReceiverForward receiver = new ReceiverForward(got::add);
        Intent intent = new Intent("a");
        receiver.onReceive(null, intent);
        assertEquals(List.of(intent), got);
    }
}
