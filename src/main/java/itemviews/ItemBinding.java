/*
 * Holds references to the item screen's views, built once so the code that fills the screen uses
 * fields. They are the scroll root, the description and stats title, the up button, two lists each
 * with its own text view, the userLike image and two nested bindings.
 */
package itemviews;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_item that the item screen fills. */
public final class ItemBinding {
    public final NestedScrollView root;
    public final TextView achievementsEmpty;
    public final RecyclerView achievementsRecyclerView;
    public final TextView description;
    /**
     * stats and topCard are further binding objects, not views.
     */
    public final StatsBinding stats;
    public final TopCardBinding topCard;
    public final TextView navUpBtn;
    public final TextView purchasesEmpty;
    public final RecyclerView purchasesRecyclerView;
    public final TextView statsTitle;
    public final ImageView userLike;

    /**
     * Only stores the references; it looks up no views and checks nothing for null.
     */
    public ItemBinding(NestedScrollView root, TextView achievementsEmpty, RecyclerView achievementsRecyclerView,
                       TextView description, StatsBinding stats, TopCardBinding topCard, TextView navUpBtn,
                       TextView purchasesEmpty, RecyclerView purchasesRecyclerView, TextView statsTitle,
                       ImageView userLike) {
        this.root = root;
        this.achievementsEmpty = achievementsEmpty;
        this.achievementsRecyclerView = achievementsRecyclerView;
        this.description = description;
        this.stats = stats;
        this.topCard = topCard;
        this.navUpBtn = navUpBtn;
        this.purchasesEmpty = purchasesEmpty;
        this.purchasesRecyclerView = purchasesRecyclerView;
        this.statsTitle = statsTitle;
        this.userLike = userLike;
    }
}
