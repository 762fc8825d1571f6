/*
 * Bundles the four stat text views and the root layout of an included stats layout as final
 * references, each set once by the constructor.
 */
package itemviews;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the included stats layout. */
public final class StatsBinding {
    public final TextView statCreated;
    public final TextView statOnline;
    public final TextView statSize;
    public final TextView statVisits;
    public final LinearLayout root;

    /**
     * Stores the views exactly as the caller passes them; it neither looks them up nor checks them
     * for null.
     */
    public StatsBinding(TextView statCreated, TextView statOnline, TextView statSize, TextView statVisits,
                        LinearLayout root) {
        this.statCreated = statCreated;
        this.statOnline = statOnline;
        this.statSize = statSize;
        this.statVisits = statVisits;
        this.root = root;
    }
}
