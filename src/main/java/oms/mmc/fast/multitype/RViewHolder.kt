/*
 * Caches child views by id per holder; the cache survives rebinding because the row view stays the
 * same.
 */
package oms.mmc.fast.multitype

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 列表 ViewHolder：持有行的 ViewBinding（若有），并缓存按 id 查找到的子 View
 */
open class RViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var viewBinding: ViewBinding? = null
        private set

    private val views = SparseArray<View>()

    val context: Context get() = itemView.context

    constructor(viewBinding: ViewBinding) : this(viewBinding.root) {
        this.viewBinding = viewBinding
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T {
        var view = views.get(id)
        // A miss stores null, which reads as absent, so that id is searched again on each call.
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        // The cast is not checked here; a wrong type fails where the caller uses the result.
        return view as T
    }
}
