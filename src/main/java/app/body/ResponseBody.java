/*
 * Abstract body that exposes its media type, length, position and an okio source, and can open a
 * stream over a byte range; closing it quietly closes whatever source() returns.
 */
package app.body;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

/**
 * 程序中使用的响应体
 */

public abstract class ResponseBody implements Closeable {
    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract long position();

    public abstract BufferedSource source();

    public abstract InputStream byteStream(long fromPosition, long byteCount)
            throws IOException;

    @Override
    public void close() {
        Util.closeQuietly(source());
    }

}
