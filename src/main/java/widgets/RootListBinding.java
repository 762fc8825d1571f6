package widgets;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a page made of a FrameLayout root around one RecyclerView.
 */
public final class RootListBinding {
    public final FrameLayout root;
    public final RecyclerView list;

    // The int argument is taken as the callers pass it; nothing reads it.
    public RootListBinding(FrameLayout root, RecyclerView list, int flags) {
        this.root = root;
        this.list = list;
    }
}
