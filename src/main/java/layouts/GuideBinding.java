package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of item_guide: the row root, its image and its two texts.
 */
public final class GuideBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView text;
    public final TextView title;

    /**
     * Keeps the views exactly as given; no argument is checked for null.
     */
    public GuideBinding(LinearLayout root, ImageView image, TextView text, TextView title) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.title = title;
    }
}
