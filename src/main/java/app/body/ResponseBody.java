package app.body;

import b7.g_2;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import p6.t_2;
import q6.b_2;

/**
 * 程序中使用的响应体
 */

public abstract class ResponseBody implements Closeable {
    public abstract t_2 contentType();

    public abstract long contentLength();

    public abstract long position();

    public abstract g_2 source();

    public abstract InputStream byteStream(long fromPosition, long byteCount)
            throws IOException;

    /**
     * Closing calls source(), so a subclass whose source() throws must override close().
     */
    @Override
    public void close() {
        b_2.c(source());
    }

}
