/*
 * Feeds a fixed list of FastPager entries to ViewPager2 and returns each entry's own fragment
 * instance for its position. Each entry's index is used as its stable item id, unless the first
 * entry's index is -1, in which case the base adapter's position-based ids are used instead.
 */
package oms.mmc.fastpager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import oms.mmc.fastpager.FastPager

open class FastPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val list: List<FastPager>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * 第一项的index为-1时使用默认的位置id
     */
    private var isIgnoreAdapterIndex = list.firstOrNull()?.index == -1L

    override fun getItemId(position: Int): Long {
        return if (isIgnoreAdapterIndex) {
            super.getItemId(position)
        } else {
            list[position].index
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (isIgnoreAdapterIndex) {
            super.containsItem(itemId)
        } else {
            // Linear search over the list; for example, with indexes 5 and 9, containsItem(7) is
            // false.
            list.firstOrNull { it.index == itemId } != null
        }
    }

    override fun getItemCount() = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position].fragment
    }
}
