/*
 * Item delegate built on data binding. On creation it inflates the layout from onInflaterViewId,
 * passes the binding to an optional hook and wraps it in an RViewHolder. On bind it casts the
 * holder's binding to B, hands it to the subclass, then flushes pending bindings. The casts are
 * unchecked.
 */
package oms.mmc.fast.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * RecyclerView ItemViewDelegate
 * 单个Adapter+DataBinding使用
 */
abstract class RDItemViewBinder<T : Any, B : ViewDataBinding> : ItemViewDelegate<T, RViewHolder>() {

    override fun onBindViewHolder(holder: RViewHolder, item: T) {
        val viewBinding = holder.viewBinding as B?
        onBindViewHolder(viewBinding, item, holder)
        // Evaluates binding expressions now instead of on the next frame, so a recycled row shows
        // the new item at once.
        viewBinding?.executePendingBindings()
    }

    protected abstract fun onInflaterViewId(): Int

    protected open fun onCreateViewHolder(binding: B?) {}

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, onInflaterViewId(), parent, false)
        onCreateViewHolder(binding as B?)
        return RViewHolder(binding)
    }

    protected abstract fun onBindViewHolder(binding: B?, item: T, holder: RViewHolder)
}
