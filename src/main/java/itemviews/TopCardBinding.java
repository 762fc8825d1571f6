/*
 * Bundles the views of an included top card (its image, title and subtitle, and the like, dislike
 * and play texts) as final references, each set once by the constructor.
 */
package itemviews;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of the included top card layout. */
public final class TopCardBinding {
    public final TextView dislike;
    public final ImageView image;
    public final TextView like;
    public final TextView play;
    public final TextView subTitle;
    public final TextView title;

    /**
     * Stores the views exactly as given, with no lookup and no null checks.
     */
    public TopCardBinding(TextView dislike, ImageView image, TextView like, TextView play, TextView subTitle,
                          TextView title) {
        this.dislike = dislike;
        this.image = image;
        this.like = like;
        this.play = play;
        this.subTitle = subTitle;
        this.title = title;
    }
}
