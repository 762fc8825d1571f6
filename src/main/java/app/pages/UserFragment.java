/*
 * Builds the user page: it inflates fragment_user, requires the empty-state text and the recycler
 * view, wraps them in a UserBinding, and registers an ItemsLoadedListener for the repository's
 * item results under the view lifecycle owner. The binding is valid only between onCreateView and
 * onDestroyView.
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

import com.ropps.survivethekiller.R;

import databinding.UserBinding;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.screens.main.pages.PageFragment;

import repository.ItemRepository;
import repository.ItemsLoadedListener;

public final class UserFragment extends PageFragment {
    public UserBinding binding;

    public static final int position = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_user, container, false);

        // id is switched to each view just before its lookup, so the exception names the first one
        // missing. For example, with empty found and recyclerView absent, it names recyclerView.
        int id = R.id.empty;
        TextView empty = (TextView) ViewBindings.findChildViewById(inflated, R.id.empty);
        if (empty != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.recyclerView);
            if (recyclerView != null) {
                // Created before observing because the observer may run immediately on a stored
                // value.
                this.binding = new UserBinding((FrameLayout) inflated, empty, recyclerView);
                ItemRepository.itemsResult.observe(getViewLifecycleOwner(), new ItemsLoadedListener(this));
                UserBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = binding.root;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                return frameLayout;
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view tree.
        this.binding = null;
    }
}
