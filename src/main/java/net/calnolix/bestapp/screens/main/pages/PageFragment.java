package net.calnolix.bestapp.screens.main.pages;

import androidx.fragment.app.Fragment;

import com.ropps.survivethekiller.R;

import listeners.OnItemClickListener;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.item.ItemFragment;

/**
 * Base of the main screen's pages: a click on one of their cards opens the item screen in the
 * activity's container, on the back stack, so back returns to the main screen.
 */
public abstract class PageFragment extends Fragment implements OnItemClickListener {
    @Override
    public void onItemClick(Item item) {
        // The item is passed through a static field and is set before the transaction creates the
        // new fragment.
        ItemFragment.currentItem = item;
        // commit runs later on the main thread; replace removes the main screen, and the back
        // stack entry restores it.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new ItemFragment())
                .addToBackStack(null)
                .commit();
    }
}
