/*
 * Binds the main fragment's layout. bind looks up the tab layout and the page pager under a given
 * root and wraps them together with that root, which getRoot then returns. The root must be a
 * LinearLayout, because bind casts it.
 */
package net.calnolix.bestapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ropps.survivethekiller.R;

/**
 * View binding of fragment_main: the tabs over the pages.
 */
public final class FragmentMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance comes from bind after both children were found.
     */
    private FragmentMainBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBinding bind(View rootView) {
        // id is updated before each lookup, so the failure message names the view that went
        // missing first.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new FragmentMainBinding((LinearLayout) rootView, tabLayout, viewPager);
            }
        }
        // Reached when either lookup returns null. For example, with no tab layout, id still holds
        // the tab layout's id, and the message names that.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
