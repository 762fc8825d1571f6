package app.request;

import android.content.Context;
import android.widget.ImageView;

/**
 * What to load, a drawable id or an image URL, and the ImageView that shows it.
 */
public class ImageRequest {
    public final Object data;
    public final ImageView target;

    /**
     * The builder's fields are copied once; changing the builder afterwards leaves a built request
     * as it was.
     */
    protected ImageRequest(Builder builder) {
        this.data = builder.data;
        this.target = builder.target;
    }

    public static class Builder {
        public Object data;
        public ImageView target;

        /**
         * The context is not kept.
         */
        public Builder(Context context) {
        }

        public final Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        /**
         * Nothing is checked here; target must be set, since the loader uses it without a null
         * check.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
