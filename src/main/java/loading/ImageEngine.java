package loading;

import app.loader.ImageLoader;

/**
 * The image loader under another name.
 */
public final class ImageEngine extends ImageLoader {
}
