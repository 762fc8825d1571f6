package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_user: the empty text over the list of liked items.
 */
public final class UserBinding {
    public final FrameLayout root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    /**
     * Only holds the views of fragment_user; it neither inflates them nor shows or hides them.
     */
    public UserBinding(FrameLayout root, TextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
