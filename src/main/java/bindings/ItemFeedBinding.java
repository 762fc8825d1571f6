/*
 * Holds the views of one item card: the CardView root with its image, title, subtitle, like and
 * dislike texts and the userLike image. Code that fills a card reads these fields instead of
 * searching the view tree.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one item card (item_feed and item_user).
 */
public final class ItemFeedBinding {
    public final CardView root;
    public final TextView dislike;
    public final ImageView image;
    public final TextView like;
    public final TextView subTitle;
    public final TextView title;
    public final ImageView userLike;

    public ItemFeedBinding(CardView root, TextView dislike, ImageView image, TextView like,
                           TextView subTitle, TextView title, ImageView userLike) {
        this.root = root;
        this.dislike = dislike;
        this.image = image;
        this.like = like;
        this.subTitle = subTitle;
        this.title = title;
        this.userLike = userLike;
    }
}
