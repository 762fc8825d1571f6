package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_feed: the loading text over the item list.
 */
public final class FeedBinding {
    public final FrameLayout root;
    public final TextView loading;
    public final RecyclerView recyclerView;

    /**
     * Only holds the views of fragment_feed; it neither inflates them nor shows or hides them.
     */
    public FeedBinding(FrameLayout root, TextView loading, RecyclerView recyclerView) {
        this.root = root;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }
}
