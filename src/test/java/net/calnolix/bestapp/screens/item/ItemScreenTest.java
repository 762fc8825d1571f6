/*
 * Runs the app against a local items server and opens an item screen from the feed and liked tabs.
 * It checks the shown texts, stats and badge and pass lists, and the heart toggle, including that
 * the like survives a reload of AppPrefs. It also checks that going back returns to the tab the
 * item came from. Because the application is created lazily, serve sets the tab and starts the
 * server before the app is first touched.
 */
package net.calnolix.bestapp.screens.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.AppPrefs;

import com.google.android.material.tabs.TabLayout;
import com.ropps.survivethekiller.R;

import itemviews.ItemBinding;

import java.util.Arrays;
import java.util.Collections;

import net.calnolix.bestapp.screens.MainActivity;
import net.calnolix.bestapp.screens.main.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import testsupport.ItemsServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ItemScreenTest {
    /**
     * Item 1 is a game with large counts, a creation time, one badge and one pass. Item 2 is a
     * model with zero votes, an empty creation time, no lists and 7000 favorites.
     */
    private static final String ITEMS = "{\"data\":[{\"id\":1,\"type\":\"game\",\"url\":\"u\",\"name\":\"Alpha\","
            + "\"creator_name\":\"Ann\",\"thumbnails\":[],\"total_up_votes\":\"1500\",\"total_down_votes\":\"2500000\","
            + "\"total_favorited\":\"9\",\"players_online\":\"1234\",\"total_visits\":\"3400000000\","
            + "\"created\":\"2020-01-02T10:00:00Z\",\"max_player\":\"8\",\"description\":\"About Alpha\","
            + "\"game_passes\":[{\"thumbnails\":[],\"name\":\"VIP\",\"price\":\"99\"}],"
            + "\"badges\":[{\"thumbnails\":[],\"name\":\"Winner\",\"description\":\"Win\",\"win_rate\":0.5,"
            + "\"total_awarded\":\"12000\",\"past_day_awarded\":\"3\"}]},"
            + "{\"id\":2,\"type\":\"model\",\"url\":\"u\",\"name\":\"Beta\",\"creator_name\":\"Bob\",\"thumbnails\":[],"
            + "\"total_up_votes\":\"0\",\"total_down_votes\":\"0\",\"total_favorited\":\"7000\",\"players_online\":\"0\","
            + "\"total_visits\":\"0\",\"created\":\"\",\"max_player\":\"0\",\"description\":\"About Beta\","
            + "\"game_passes\":[],\"badges\":[]}]}";
    private MainActivity activity;

    @Before
    public void serve() throws Exception {
        // Static state that outlives a test, so it is reset here to start on the feed tab.
        MainFragment.Companion.setSelectedTab(1);
        ItemsServer.start(ITEMS);
        RuntimeEnvironment.getApplication(); // the app starts, reads its prefs and asks for the items
    }

    @After
    public void stopServer() {
        ItemsServer.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Clicks the card at position in the list of the page whose other view has otherId. */
    private ItemBinding open(int otherId, int position) {
        // The page is the parent of the otherId view, and the recyclerView is looked up only
        // inside that page before its child at position is clicked.
        View page = (View) activity.findViewById(otherId).getParent();
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        idle();
        // The item screen takes the place of the main fragment in fragmentContainer, and its
        // binding exposes the views to check.
        return ((ItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).binding;
    }

    private int heart(ItemBinding binding) {
        // Robolectric records which resource a drawable came from, so the heart's state is read as
        // that drawable id.
        return shadowOf(binding.userLike.getDrawable()).getCreatedFromResId();
    }

    private int tabAfterBack(ItemBinding binding) {
        binding.navUpBtn.performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MainFragment);
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition();
    }

    @Test
    public void gameCardShowsItsDetailsAndTheLikeIsKeptForTheNextStart() throws Exception {
        activity = ItemsServer.startApp();
        // The loading view sits on the feed page, so this opens the first feed card.
        ItemBinding b = open(R.id.loading, 0);

        assertEquals("Alpha", text(b.topCard.title));
        assertEquals(activity.getString(R.string.author, "Ann"), text(b.topCard.subTitle));
        assertEquals("About Alpha", text(b.description));
        // The 1500 up votes show as "1.5K", and the 2500000 down votes as "2.5M".
        assertEquals("1.5K", text(b.topCard.like));
        assertEquals("2.5M", text(b.topCard.dislike));
        assertEquals(View.VISIBLE, b.stats.root.getVisibility());
        assertEquals(activity.getString(R.string.stats_online, "1.2K"), text(b.stats.statOnline));
        // The creation time "2020-01-02T10:00:00Z" shows only its date.
        assertEquals(activity.getString(R.string.stats_created, "2020-01-02"), text(b.stats.statCreated));
        assertEquals(activity.getString(R.string.stats_visits, "3.4B"), text(b.stats.statVisits));
        assertEquals(activity.getString(R.string.stats_size, "8"), text(b.stats.statSize));
        // Each list has one entry, so both empty notes are hidden.
        assertEquals(View.GONE, b.achievementsEmpty.getVisibility());
        assertEquals(View.GONE, b.purchasesEmpty.getVisibility());
        View badge = b.achievementsRecyclerView.getChildAt(0);
        assertEquals("Winner", text(badge.findViewById(R.id.title)));
        // 12000 awarded shows as "12K".
        assertEquals(activity.getString(R.string.achievement_total, "12K"), text(badge.findViewById(R.id.total)));
        View pass = b.purchasesRecyclerView.getChildAt(0);
        assertEquals("VIP", text(pass.findViewById(R.id.title)));
        assertEquals(activity.getString(R.string.purchase_cost, "99"), text(pass.findViewById(R.id.cost)));

        assertEquals(R.drawable.heart_outline_small, heart(b));
        // rated is set before the click and reads back true after load, so the like click saves it
        // along with likedIds.
        AppPrefs.rated = true;
        b.userLike.performClick();
        idle();
        assertEquals(R.drawable.heart_fill_small, heart(b));
        assertEquals(Arrays.asList(1L), AppPrefs.likedIds);
        // Clearing memory first makes the following asserts prove that load read the saved values.
        AppPrefs.likedIds.clear();
        AppPrefs.rated = false;
        AppPrefs.Companion.load(activity); // what the next start does
        assertEquals(Arrays.asList(1L), AppPrefs.likedIds);
        assertTrue(AppPrefs.rated);

        b.userLike.performClick();
        idle();
        assertEquals(R.drawable.heart_outline_small, heart(b));
        AppPrefs.Companion.load(activity);
        // Unliking also removes the id from the saved list.
        assertEquals(Collections.emptyList(), AppPrefs.likedIds);

        // Back from an item opened on the feed returns to tab 1.
        assertEquals(1, tabAfterBack(b));
    }

    @Test
    public void likedNonGameOpensFromTheUserTabWithoutStatsOrListsAndBackKeepsTheTab() throws Exception {
        // The id is liked before the start, so the liked tab lists item 2.
        AppPrefs.likedIds.add(2L);
        // Tab 2 is the Liked tab, and its page holds the empty view used next.
        activity = ItemsServer.startApp();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle();
        ItemBinding b = open(R.id.empty, 0);

        assertEquals("Beta", text(b.topCard.title));
        // For this non-game item, the like slot shows total_favorited (7000 becomes "7K") and the
        // dislike slot shows "-".
        assertEquals("7K", text(b.topCard.like));
        assertEquals("-", text(b.topCard.dislike));
        assertEquals(R.drawable.heart_fill_small, heart(b));
        assertEquals(View.GONE, b.statsTitle.getVisibility());
        assertEquals(View.GONE, b.stats.root.getVisibility());
        assertEquals(View.VISIBLE, b.achievementsEmpty.getVisibility());
        assertEquals(View.VISIBLE, b.purchasesEmpty.getVisibility());
        // With no badges or passes, the lists get no adapter and only the empty notes show.
        assertNull(b.achievementsRecyclerView.getAdapter());
        assertNull(b.purchasesRecyclerView.getAdapter());

        // Back keeps tab 2 rather than the feed tab set in serve.
        assertEquals(2, tabAfterBack(b));
    }
}
