/*
 * Runs the app against a local item server and checks the feed page. Served items become cards
 * showing title, author, counts and a heart that reflects whether the item is liked, and clicking
 * a card opens the item screen. With no server or a malformed body, the repository's result is
 * empty, the loading view stays and the list gets no adapter.
 */
package app.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.ropps.survivethekiller.R;

import net.calnolix.bestapp.screens.MainActivity;
import net.calnolix.bestapp.screens.item.ItemFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import repository.ItemRepository;
import testsupport.ItemsServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedPageTest {
    @After
    public void stopServer() {
        // Stopped after each test, so the next one starts without a server unless it starts its
        // own.
        ItemsServer.stop();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gives the drawable resource the heart was created from, so tests can tell the filled heart
     * from the outline one.
     */
    static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.userLike)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void servedItemsAreListedAsCardsThatOpenTheItem() throws Exception {
        ItemsServer.start(ItemsServer.TWO_ITEMS);
        RuntimeEnvironment.getApplication(); // the app starts and asks for the items
        // Set after the application starts but before the activity does; this item's card, Alpha,
        // then shows the filled heart.
        AppPrefs.likedIds.add(1L);
        MainActivity activity = ItemsServer.startApp();
        View loading = activity.findViewById(R.id.loading);
        // The list is looked up in the loading view's parent, which holds both.
        RecyclerView list = ((View) loading.getParent()).findViewById(R.id.recyclerView);

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(2, list.getChildCount());
        View alpha = list.getChildAt(0);
        View beta = list.getChildAt(1);
        assertEquals("Alpha", text(alpha, R.id.title));
        assertEquals(activity.getString(R.string.author, "Ann"), text(alpha, R.id.subTitle));
        // The feed shortens counts, so 1500 likes show as 1.5K here while the user page shows
        // 1500.
        assertEquals("1.5K", text(alpha, R.id.like));
        assertEquals("20", text(alpha, R.id.dislike));
        assertEquals(R.drawable.heart_fill_small, heart(alpha));
        assertEquals("7", text(beta, R.id.like));
        assertEquals("-", text(beta, R.id.dislike));
        assertEquals(R.drawable.heart_outline_small, heart(beta));

        // The click sets the current item, and idling the looper lets the fragment transaction
        // run.
        beta.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Beta", ItemFragment.currentItem.getTitle());
    }

    private static void assertErrorPath(MainActivity activity) {
        // On this path the result is marked empty and carries no items, so the feed observer
        // leaves the page untouched: loading stays visible and no adapter is set.
        ItemRepository.ItemsResult result = ItemRepository.itemsResult.getValue();
        assertTrue(result.empty);
        assertNull(result.items);
        View loading = activity.findViewById(R.id.loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNull(((RecyclerView) ((View) loading.getParent()).findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void withTheServerDownTheFeedKeepsLoading() throws Exception {
        // No server was started, so the item request fails.
        assertErrorPath(ItemsServer.startApp());
    }

    @Test
    public void aMalformedBodyTakesTheErrorPath() throws Exception {
        // A truncated body that cannot be parsed.
        ItemsServer.start("{\"data\": [");
        assertErrorPath(ItemsServer.startApp());
    }
}
