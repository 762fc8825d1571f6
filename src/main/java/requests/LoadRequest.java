package requests;

import android.content.Context;

import app.request.ImageRequest;

/**
 * An image request under another name.
 */
public final class LoadRequest extends ImageRequest {
    LoadRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends ImageRequest.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public LoadRequest build() {
            return new LoadRequest(this);
        }
    }
}
