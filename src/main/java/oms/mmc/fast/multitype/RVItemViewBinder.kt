/*
 * Item delegate for plain ViewBinding. The subclass creates the binding in setupViewBinding, which
 * runs before the optional creation hook. On bind, the holder's binding is cast to V unchecked and
 * forwarded, and nothing is flushed afterwards.
 */
package oms.mmc.fast.multitype

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * RecyclerView ItemViewDelegate
 * 每个Item单独绑定VBind
 */
abstract class RVItemViewBinder<T : Any, V : ViewBinding> : ItemViewDelegate<T, RViewHolder>() {

    override fun onBindViewHolder(holder: RViewHolder, item: T) {
        val viewBinding = holder.viewBinding
        onBindViewHolder(viewBinding as V?, item, holder)
    }

    protected abstract fun onBindViewHolder(binding: V?, item: T, holder: RViewHolder)

    protected open fun onCreateViewHolder(viewBinding: V?) {}

    protected abstract fun setupViewBinding(context: Context, parent: ViewGroup): V

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        val binding = setupViewBinding(context, parent)
        onCreateViewHolder(binding)
        return RViewHolder(binding)
    }
}
