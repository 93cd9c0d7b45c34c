/*
 * Binds an ad content item into a function grid cell. It shows the item's title and loads the
 * item's image URL into the icon, using a default placeholder. A debounced click hands the item to
 * the supplied callback.
 */
package oms.mmc.liba_home.name.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import mmc.image.MMCImageLoader
import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.liba_home.R
import oms.mmc.repository.dto.model.AdContentModel

class NameIndexFunctionsItemBinder(private val context: Context, private val clickCallback: (AdContentModel) -> Unit) : RItemViewBinder<AdContentModel>() {

    override fun onInflaterViewId(): Int = R.layout.home_item_index_function_config

    override fun onBindViewHolder(holder: RViewHolder, item: AdContentModel) {
        val title = holder.getView<TextView>(R.id.ItemIndexFunctions_tvTitle)
        val icon = holder.getView<ImageView>(R.id.ItemIndexFunctions_ivIcon)
        title.text = item.title
        // The context is cast to Activity, so the binder must be built with an Activity context,
        // or every bind throws ClassCastException.
        MMCImageLoader.getInstance().loadUrlImage(
            context as Activity,
            item.img,
            icon,
            R.drawable.pay_img_default
        )
        // The fixed icon stands in only for an item without an image URL, so it never covers a
        // loaded one.
        if (item.img.isNullOrEmpty()) icon.setImageResource(R.drawable.home_name_index_repeat)
        // The lambda captures the item from this bind, so a recycled holder always reports the
        // item it was bound to last.
        holder.itemView.setOnClickDebouncing { clickCallback(item) }
    }
}
