/*
 * Builds the feed page view: it inflates fragment_feed, requires the loading text and the recycler
 * view, wraps them in a FeedBinding, and registers a FeedListObserver on the repository's item
 * results under the view lifecycle owner. The binding is held only between onCreateView and
 * onDestroyView. If any required view is missing from the layout, creation stops with a
 * NullPointerException that names it.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.FeedBinding;

import com.ropps.survivethekiller.R;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.screens.main.pages.PageFragment;

import observers.FeedListObserver;

import repository.ItemRepository;

public final class FeedFragment extends PageFragment {
    public FeedBinding binding;

    public static final int position = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_feed, container, false);

        // id always holds the view being looked up, so the final message names the one that was
        // missing. For example, with loading present and recyclerView absent, it names
        // recyclerView.
        int id = R.id.loading;
        TextView loading = (TextView) ViewBindings.findChildViewById(inflated, R.id.loading);
        if (loading != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.recyclerView);
            if (recyclerView != null) {
                binding = new FeedBinding((FrameLayout) inflated, loading, recyclerView);

                ItemRepository.itemsResult.observe(getViewLifecycleOwner(), new FeedListObserver(this));

                FeedBinding feedBinding = this.binding;
                Intrinsics.checkNotNull(feedBinding);
                FrameLayout frameLayout = feedBinding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                return frameLayout;
            }
        }

        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree; any later read of binding
        // sees null.
        binding = null;
    }
}
