/*
 * Binds one content item of an ad block into a row. The row width comes from the caller, the image
 * size comes from the item's dp values, the image loads through the global loader, and a caption
 * is optional. Image clicks report the parent block, the row position and the item through
 * config.listener.
 */
package oms.mmc.bcpage.viewbinder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * contentWidth is applied as pixels without conversion, unlike the item's own width and height,
 * which are converted from dp.
 */
open class AdBlockContentViewBinder(
    val mActivity: Activity,
    val config: BCPageConfig,
    val adBlockModel: AdBlockModel,
    val contentWidth: Int
) : RItemViewBinder<AdContentModel>() {

    override fun onInflaterViewId(): Int = R.layout.item_ad_block_content

    override fun onBindViewHolder(holder: RViewHolder, item: AdContentModel) {
        val lLayout = holder.getView<LinearLayout>(R.id.vAdBlockContentL)
        val image = holder.getView<ImageView>(R.id.vAdBlockContentImage)
        val text = holder.getView<TextView>(R.id.vAdBlockContentText)

        lLayout?.layoutParams?.width = contentWidth
        // If the image has no layout params, its size is left as it is.
        image.layoutParams?.width = item.width.dpToPx()
        image.layoutParams?.height = item.height.dpToPx()

        FastImageLoader.getInstance().imageLoader?.loadImage(
            mActivity, item.img, image, 0
        )

        image.setClickAction {
            // The position is read when the click happens, so it reflects where the row is at that
            // moment, not where it was at bind time.
            config.listener?.invoke(adBlockModel, holder.layoutPosition, item)
        }
        // GONE instead of INVISIBLE, so a hidden caption takes no space.
        if (item.showTitle()) {
            text.visibility = View.VISIBLE
            text.text = item.title
        } else {
            text.visibility = View.GONE
        }
    }
}
