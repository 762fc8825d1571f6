/*
 * Read-only view of a byte range of another body, with both bounds clamped to the delegate's
 * length at construction. Range reads are shifted into the delegate's coordinates and passed on to
 * it.
 */
package app.body;

import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okio.BufferedSource;

/**
 * 将ResponseBody进行分片的实现类
 */

public final class SlicedResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final long start;
    public final long end;

    public SlicedResponseBody(ResponseBody delegate, long start, long length) {
        this.delegate = delegate;
        // clamp reads delegate.contentLength(), so delegate must be assigned first; with a
        // delegate of length 100, start 90 and length 20 give start 90 and end 100, a length of
        // 10.
        this.start = clamp(start);
        this.end = clamp(this.start + length);
    }

    @Override
    public final long contentLength() {
        return end - start;
    }

    @Override
    public final InputStream byteStream(long fromPosition, long byteCount)
            throws IOException {
        // Reads begin fromPosition bytes into the slice; both ends are kept within the slice.
        long _start = start + Math.min(Math.max(fromPosition, 0), end - start);
        long _end = _start + Math.min(Math.max(byteCount, 0), end - _start);
        // Example: a slice of 10..50 with fromPosition 5 and byteCount 100 gives _start 15 and
        // _end 50, so the delegate is asked for 35 bytes from 15.
        return delegate.byteStream(_start, _end - _start);
    }

    /**
     * Closing a slice leaves the delegate open, so its owner must close it.
     */
    @Override
    public final void close() {
        // ignored
    }

    // Not implemented by slices.
    @Override
    public final MediaType contentType() {
        throw new AbstractMethodError();
    }

    @Override
    public final long position() {
        throw new AbstractMethodError();
    }

    @Override
    public final BufferedSource source() {
        throw new AbstractMethodError();
    }

    public final long clamp(long point) {
        if (point < 0) {
            return 0;
        } else if (point > delegate.contentLength()) {
            return delegate.contentLength();
        } else {
            return point;
        }
    }

}
