/*
 * Holds one pager page: the fragment to show, its tab title and an id for it.
 */
package oms.mmc.fastpager

import androidx.fragment.app.Fragment

data class FastPager(
    val fragment: Fragment,
    val tabName: String,
    val index: Long
)
