package app.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a request's data on its target: a drawable id at once, an image URL fetched and decoded
 * on a background thread and set on the main thread. The latest request for a view wins.
 */
public class ImageLoader {
    /**
     * Daemon threads never hold up exit; the cached pool starts a new thread whenever none is
     * idle.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    public final void enqueue(ImageRequest request) {
        ImageView target = request.target;
        // The tag marks the newest request for this view; an older fetch that finishes later sees
        // a different tag and is dropped.
        target.setTag(request);
        if (request.data instanceof Integer) {
            target.setImageResource((Integer) request.data);
        } else if (request.data == null) {
            target.setImageDrawable(null);
        } else {
            // Any other data is fetched as a URL built from its toString form.
            String url = request.data.toString();
            EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // An image that cannot be fetched leaves the view as it is.
                }
                Bitmap loaded = bitmap;
                // Views may only be changed on the main thread, so the result is posted back.
                target.post(() -> {
                    // decodeStream returns null for data it cannot decode, which leaves the view
                    // as it is.
                    if (loaded != null && target.getTag() == request) {
                        target.setImageBitmap(loaded);
                    }
                });
            });
        }
    }
}
