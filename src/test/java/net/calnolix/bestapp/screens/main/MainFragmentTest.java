/*
 * Starts MainActivity and checks the three tab labels and that the pager opens on Feed. It then
 * checks that selecting another tab moves the pager, the stored selectedTab and the end icon to
 * that tab.
 */
package net.calnolix.bestapp.screens.main;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ropps.survivethekiller.R;

import net.calnolix.bestapp.screens.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Each tab's custom view is the TextView that carries its label and its icon.
     */
    private static TextView tabText(TabLayout tabs, int position) {
        return (TextView) tabs.getTabAt(position).getCustomView();
    }

    @Test
    public void startsOnTheFeedTabAndMovesTheIconWithTheSelection() {
        // selectedTab and tabsInitialized are static companion state. Setting them first gives a
        // fresh start on tab 1, whatever ran before.
        MainFragment.Companion.setSelectedTab(1);
        MainFragment.Companion.setTabsInitialized(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);

        assertEquals(3, tabs.getTabCount());
        assertEquals("Guide", tabText(tabs, 0).getText().toString());
        assertEquals("Feed", tabText(tabs, 1).getText().toString());
        assertEquals("Liked", tabText(tabs, 2).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // Index 2 of getCompoundDrawables is the right-hand drawable, and only the selected tab
        // has one.
        assertNotNull(tabText(tabs, 1).getCompoundDrawables()[2]);
        assertNull(tabText(tabs, 0).getCompoundDrawables()[2]);

        tabs.getTabAt(0).select();
        // Running the looper lets the selection reach the pager and the stored selectedTab.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, MainFragment.Companion.getSelectedTab());
        assertNotNull(tabText(tabs, 0).getCompoundDrawables()[2]);
        assertNull(tabText(tabs, 1).getCompoundDrawables()[2]);
    }
}
