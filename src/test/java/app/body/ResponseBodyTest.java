/*
 * Tests the response body helpers against a fake body over the ten digit bytes. A slice's length
 * and reads stay inside its window, and closing the slice leaves the parent open. A body's close
 * swallows its source's failing close. The JDK, no-op and weak suppression strategies record or
 * drop suppressed throwables. A lazy provider throws until its delegate is set.
 */
package app.body;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import okhttp3.MediaType;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Test;

public class ResponseBodyTest {
    static final byte[] DATA = "0123456789".getBytes();

    /**
     * The source's close records the call and then throws, so a test can check both that close was
     * reached and that the failure did not escape.
     */
    static final class Body extends ResponseBody {
        boolean closed;
        final BufferedSource source = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public void close() throws IOException {
                closed = true;
                throw new IOException("close");
            }
        });

        public MediaType contentType() { return null; }
        public long contentLength() { return DATA.length; }
        public long position() { return 0; }
        public BufferedSource source() { return source; }
        public InputStream byteStream(long from, long count) {
            return new ByteArrayInputStream(DATA, (int) from, (int) count);
        }
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes());
    }

    @Test
    public void sliceReadsAtOffsetWithinItsBounds() throws IOException {
        Body body = new Body();
        // A slice at offset 2 with length 5 covers "23456". Reading from 1 asks for 10 bytes but
        // gets only the remaining 4, "3456".
        SlicedResponseBody slice = new SlicedResponseBody(body, 2, 5);
        assertEquals(5, slice.contentLength());
        assertEquals("3456", read(slice.byteStream(1, 10)));
        assertEquals("23", read(slice.byteStream(0, 2)));
        // From offset 8 only 2 of the 10 bytes remain, so the requested length 5 shrinks to 2.
        assertEquals(2, new SlicedResponseBody(body, 8, 5).contentLength());
        slice.close();
        assertFalse(body.closed);
    }

    @Test
    public void closeClosesSourceQuietly() {
        Body body = new Body();
        // If the IOException thrown by the source escaped here, the test would fail.
        body.close();
        assertTrue(body.closed);
    }

    @Test
    public void suppressionStrategies() {
        Throwable t = new Exception(), a = new Exception(), b = new Exception();
        new JdkSuppressionStrategy().suppress(t, a);
        new NoopSuppressionStrategy().suppress(t, b);
        // The JDK strategy recorded a and the no-op strategy dropped b, so only a is on t.
        assertArrayEquals(new Throwable[] {a}, t.getSuppressed());

        WeakSuppressionStrategy weak = new WeakSuppressionStrategy();
        weak.suppress(t, a);
        weak.suppress(t, b);
        // A fresh reference to t finds the list, so keys match by the referenced throwable rather
        // than by the reference object. The list keeps suppression order.
        assertEquals(List.of(a, b), weak.suppressionMap.map.get(new IdentityWeakReference(t, null)));
        assertNull(weak.suppressionMap.map.get(new IdentityWeakReference(a, null)));
        // A throwable cannot suppress itself.
        assertThrows(IllegalArgumentException.class, () -> weak.suppress(t, t));
    }

    @Test
    public void lazyProviderForwardsOnceSet() {
        LazyProvider<String> lazy = new LazyProvider<>();
        assertThrows(IllegalStateException.class, lazy::get);
        lazy.delegate = () -> "x";
        assertEquals("x", lazy.get());
    }
}
