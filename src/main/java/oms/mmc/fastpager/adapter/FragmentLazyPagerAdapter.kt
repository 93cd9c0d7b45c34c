/*
 * Feeds a fixed list of fragments and their titles to a ViewPager by position, and uses
 * FragmentPagerAdapter, which keeps created fragments in the FragmentManager.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the page on screen is resumed; other pages stop at STARTED, so they can defer loading until
 * resumed.
 */
open class FragmentLazyPagerAdapter(
    fragmentManager: FragmentManager,
    protected val fragments: List<Fragment>,
    protected val titles: List<String>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * Titles share the fragments' indices, so titles needs at least as many entries as fragments.
     */
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
}
