/*
 * Observer of an ItemsResult that filters the loaded items down to ids in AppPrefs.likedIds and
 * shows them in the owning fragment's list, toggling an empty-state text.
 */
package repository;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.pages.UserFragment;
import app.prefs.AppPrefs;
import app.ui.UserAdapter;

import com.android.volley.Response;

import databinding.UserBinding;

import java.util.ArrayList;
import java.util.List;

import net.calnolix.bestapp.logic.pojo.Item;

public final class ItemsLoadedListener implements Response.Listener, Observer {

    /**
     * Cast to UserFragment in onChanged but to Function1 by ItemsRequest, so its type depends on
     * which role the instance plays.
     */
    public final Object owner;

    /**
     * Shows the loaded items that the user has liked.
     */
    @Override public final void onChanged(Object it) {
        UserFragment fragment = (UserFragment) owner;
        ItemRepository.ItemsResult result = (ItemRepository.ItemsResult) it;
        List<Item> items = result.getItems();
        // A null from getItems leaves the view as it was.
        if (items != null) {
            List<Long> likedIds = AppPrefs.likedIds;
            ArrayList<Item> liked = new ArrayList<>();
            for (Item item : items) {
                if (likedIds.contains(item.getId())) {
                    liked.add(item);
                }
            }
            // The empty text is hidden while liked items are listed and shown again when none are.
            UserBinding binding = fragment.binding;
            ((TextView) binding.emptyText).setVisibility(liked.isEmpty() ? View.VISIBLE : View.GONE);
            ((RecyclerView) binding.recyclerView).setAdapter(new UserAdapter(liked, fragment));
        }
    }

    @Override public final void onResponse(Object response) {
        // Routes a response through onChanged, so the response must be an ItemsResult.
        onChanged(response);
    }

    public ItemsLoadedListener(Object owner){this.owner = owner;}
}
