package images;

import android.content.Context;

import loading.ImageEngine;
import loading.ImageFetcher;

/**
 * Entry to the image loader (app.loader.ImageLoader) under the names that its callers use.
 */
public final class ImageLoaders {
    public static ImageEngine get(Context context) {
        return new ImageEngine();
    }

    public static ImageFetcher forContext(Context context) {
        return new ImageFetcher();
    }
}
