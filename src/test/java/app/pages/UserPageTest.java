/*
 * Checks the user page, the pager's third page, with the app started against the two-item server.
 * A liked item is listed as a card with its raw counts and a filled heart, and the card opens the
 * item screen. With nothing liked, the empty text shows over a list whose adapter has no items.
 */
package app.pages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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

import testsupport.ItemsServer;

import static android.os.Looper.getMainLooper;
import static app.pages.FeedPageTest.heart;
import static app.pages.FeedPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserPageTest {
    @After
    public void stopServer() {
        ItemsServer.stop();
    }

    /** The user page of the app started with the two items served and the given ids liked. */
    private static View userPage(Long... liked) throws Exception {
        ItemsServer.start(ItemsServer.TWO_ITEMS);
        RuntimeEnvironment.getApplication(); // the app starts and asks for the items
        // Liked ids are added after the application starts but before the activity does, so the
        // page sees them when built.
        AppPrefs.likedIds.addAll(java.util.Arrays.asList(liked));
        MainActivity activity = ItemsServer.startApp();
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Idling lets the pager create the third page and lay out its list.
        shadowOf(getMainLooper()).idle();
        // The page is the parent of the empty text, which also holds the list.
        return (View) activity.findViewById(R.id.empty).getParent();
    }

    @Test
    public void listsTheLikedItemAndHidesTheEmptyText() throws Exception {
        View page = userPage(1L);
        RecyclerView list = page.findViewById(R.id.recyclerView);

        assertEquals(View.GONE, page.findViewById(R.id.empty).getVisibility());
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Alpha", text(row, R.id.title));
        // Unlike the feed's 1.5K, this page shows the full count.
        assertEquals("1500", text(row, R.id.like));
        assertEquals("20", text(row, R.id.dislike));
        assertEquals(R.drawable.heart_fill_small, heart(row));

        row.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Alpha", ItemFragment.currentItem.getTitle());
    }

    @Test
    public void showsTheEmptyTextWhileNothingIsLiked() throws Exception {
        View page = userPage();
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty).getVisibility());
        // An adapter is set even when nothing is liked; it simply has no items.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
