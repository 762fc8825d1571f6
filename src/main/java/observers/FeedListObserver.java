package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.pages.FeedFragment;
import app.ui.FeedAdapter;

import binding.FeedBinding;

import java.util.List;

import net.calnolix.bestapp.logic.pojo.Item;

import repository.ItemRepository;

/**
 * Lists the loaded items on the feed page; results without items leave the page as it is.
 */
public final class FeedListObserver implements Observer {
    public final FeedFragment fragment;

    public FeedListObserver(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Raw Observer: the value is cast, so anything but an ItemsResult throws ClassCastException.
     */
    @Override
    public final void onChanged(Object it) {
        List<Item> items = ((ItemRepository.ItemsResult) it).getItems();
        // Null items leave the loader showing and no adapter set.
        if (items != null) {
            FeedBinding binding = fragment.binding;
            binding.loading.setVisibility(View.GONE);
            // Each result gets a new adapter, replacing the earlier list.
            binding.recyclerView.setAdapter(new FeedAdapter(items, fragment));
        }
    }
}
