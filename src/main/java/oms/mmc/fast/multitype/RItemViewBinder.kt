/*
 * Inflates each row from the subclass's layout id with the parent's layout params but unattached,
 * as RecyclerView requires, and wraps it in an RViewHolder without a ViewBinding.
 */
package oms.mmc.fast.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate

/**
 * RecyclerView ItemViewDelegate
 * 由布局 id 创建行，子类在 onBindViewHolder 中通过 holder.getView 绑定数据
 */
abstract class RItemViewBinder<T : Any> : ItemViewDelegate<T, RViewHolder>() {

    protected abstract fun onInflaterViewId(): Int

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RViewHolder {
        return RViewHolder(LayoutInflater.from(context).inflate(onInflaterViewId(), parent, false))
    }
}
