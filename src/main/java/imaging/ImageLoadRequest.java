package imaging;

import android.content.Context;

import app.request.ImageRequest;

/**
 * An image request under another name.
 */
public final class ImageLoadRequest extends ImageRequest {
    ImageLoadRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends ImageRequest.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public ImageLoadRequest build() {
            return new ImageLoadRequest(this);
        }
    }
}
