/*
 * Replaces the adapter's list by diffing the current items against new ones with DiffUtil and
 * dispatching fine-grained change notifications. DiffCallback is the default comparer: identity
 * decides whether two entries are the same item, and equals decides whether the contents match. In
 * swapData the diff must be computed while items still holds the old list, and the adapter stores
 * a fresh copy afterwards.
 */
package oms.mmc.fast.multitype

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.Types

/**
 * 支持DiffUtil差量更新的MultiTypeAdapter
 */
open class RAdapter : MultiTypeAdapter {

    constructor() : super()

    constructor(items: List<Any>) : super(items)

    constructor(items: List<Any>, initialCapacity: Int) : super(items, initialCapacity)

    constructor(items: List<Any>, initialCapacity: Int, types: Types) : super(items, initialCapacity, types)


    open class DiffCallback(protected val oldList: List<Any>, protected val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Reference identity: two equal but distinct objects count as different items, so
            // DiffUtil reports a removal plus an insertion for them.
            return oldList[oldItemPosition] === newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * 数据更新
     * @param callback 为空时使用DiffCallback
     */
    @JvmOverloads
    fun swapData(newItems: List<Any>, callback: DiffUtil.Callback? = null) {
        // The default callback reads this.items, so this must run before items is replaced.
        // Passing false turns off move detection, so a moved entry is reported as a removal plus
        // an insertion.
        val result = DiffUtil.calculateDiff(callback ?: DiffCallback(this.items, newItems), false)
        result.dispatchUpdatesTo(this)
        // Copies the references into a new list, so later changes to the caller's newItems do not
        // alter the adapter's items.
        val list = mutableListOf<Any>()
        list.clear()
        list.addAll(newItems)
        this.items = list
    }


}
