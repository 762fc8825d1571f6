package app.images;

import android.content.Context;

import app.loader.ImageLoader;

/**
 * Entry to the image loader.
 */
public final class Images {
    /**
     * Returns a new loader on every call; the context is not used.
     */
    public static ImageLoader imageLoader(Context context) {
        return new ImageLoader();
    }
}
