/*
 * Builds the main screen, a tab layout linked to a view pager where each tab is a centered text
 * view that shows its icon on the right only while selected. The selected index is kept in the
 * companion object so a rebuilt view reselects it. The tabsInitialized flag stops selection events
 * fired during setup from overwriting that index.
 */
package net.calnolix.bestapp.screens.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ropps.survivethekiller.R
import net.calnolix.bestapp.databinding.FragmentMainBinding

class MainFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentMainBinding? = null

    companion object {
        // Kept across view recreations so the last selected tab is restored
        var selectedTab = 1
        /**
         * False while tabs are being built, so onTabSelected draws icons without recording the
         * tab.
         */
        var tabsInitialized = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.bind(inflater.inflate(R.layout.fragment_main, container, false))

        val icons = listOf(
            ResourcesCompat.getDrawable(resources, R.drawable.guide, null),
            ResourcesCompat.getDrawable(
                requireContext().resources, R.drawable.feed, null
            ),
            ResourcesCompat.getDrawable(requireContext().resources, R.drawable.user, null)
        )

        binding!!.tabLayout.addOnTabSelectedListener(TabIconListener(icons))

        binding!!.viewPager.adapter = MainPagerAdapter(this)

        val titles = resources.getStringArray(R.array.tab_titles)
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            // No need to do any icons here, it's done in the listener, which reads the tag and
            // draws on the TextView.
            tab.tag = position
            tab.customView = TextView(requireContext()).apply {
                text = titles[position]
                gravity = android.view.Gravity.CENTER
            }
        }.attach()

        // TabLayout auto-selects the first tab as tabs are added, but the flag is still false, so
        // selectedTab keeps its stored value (say 1), which is selected here.
        binding!!.tabLayout.getTabAt(selectedTab)?.select()
        tabsInitialized = true

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so selection events during the next setup leave the stored index alone.
        tabsInitialized = false
        binding = null
    }

    class TabIconListener(private val list: List<Drawable?>) : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {
            val customView = tab.customView
            (customView as TextView?)?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The cast assumes the mediator set every tab's tag to its position.
            if (tab != null && tabsInitialized) selectedTab = tab.tag as Int
            val customView = tab?.customView
            // Tags 0 and 2 get their own icon; any other tag, including null, falls back to
            // list[1].
            val icon = when(tab?.tag) {
                0 -> list[0]
                2 -> list[2]
                else -> list[1]
            }
            (customView as TextView?)?.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
