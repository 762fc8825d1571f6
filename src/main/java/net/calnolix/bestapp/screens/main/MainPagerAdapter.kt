package net.calnolix.bestapp.screens.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pages.FeedFragment
import app.pages.GuideFragment
import app.pages.UserFragment

/**
 * The three pages of the main screen, in the order of the tab icons: guide, feed, user.
 */
class MainPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must equal the number of tabs; a fourth page also needs its own branch below.
     */
    override fun getItemCount() = 3

    /**
     * Every position past 1 yields the user page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> GuideFragment()
        1 -> FeedFragment()
        else -> UserFragment()
    }
}
