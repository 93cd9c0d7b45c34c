/*
 * Serves pages from a fixed list of fragments and titles, and uses FragmentStatePagerAdapter,
 * which removes pages far from the current one and keeps only their saved state.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Only the page on screen reaches RESUMED, so a page can load its data lazily once resumed.
 */
open class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    protected val fragments: List<Fragment>,
    protected val titles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * A titles list shorter than fragments throws IndexOutOfBoundsException when a later page asks
     * for its title.
     */
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }
}
