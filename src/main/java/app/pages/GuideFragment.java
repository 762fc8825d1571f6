/*
 * Builds the guide page: it inflates fragment_guide, requires its recycler view, and stores a
 * RootListBinding. It then registers a FeedObserver for the repository's item results under the
 * view lifecycle owner, and that observer fills the list. The binding lives from onCreateView
 * until onDestroyView.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ropps.survivethekiller.R;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.screens.main.pages.PageFragment;

import repository.ItemRepository;

import widgets.RootListBinding;

public final class GuideFragment extends PageFragment {
    public RootListBinding binding;

    public static final int position = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_guide, container, false);

        int recyclerViewId = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.recyclerView);
        // A missing recycler view stops creation with a NullPointerException naming its resource.
        if (recyclerView == null) {
            String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(recyclerViewId));
            throw new NullPointerException(message);
        }
        // The binding must exist before observe, because FeedObserver reads this fragment's
        // binding and throws if it is null.
        binding = new RootListBinding((FrameLayout) inflated, recyclerView, 3);

        ItemRepository.itemsResult.observe(getViewLifecycleOwner(), new FeedObserver(this));

        RootListBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        FrameLayout frameLayout = listBinding.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so destroyed views are not kept; if FeedObserver ran after this, its binding
        // check would throw.
        binding = null;
    }
}
