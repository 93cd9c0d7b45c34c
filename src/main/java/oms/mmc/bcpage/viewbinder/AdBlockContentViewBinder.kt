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
import oms.mmc.fast.base.imageloader.ImageLoaderProvider
import oms.mmc.fast.multitype.MultiTypeBinder
import oms.mmc.fast.multitype.MultiTypeHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

open class AdBlockContentViewBinder(
    val mActivity: Activity,
    val config: BCPageConfig,
    val adBlockModel: AdBlockModel,
    val contentWidth: Int
) : MultiTypeBinder<AdContentModel>() {

    override fun getLayoutId(): Int = R.layout.item_ad_block_content

    override fun onBindViewHolder(holder: MultiTypeHolder, item: AdContentModel) {
        val lLayout = holder.getView<LinearLayout>(R.id.vAdBlockContentL)
        val image = holder.getView<ImageView>(R.id.vAdBlockContentImage)
        val text = holder.getView<TextView>(R.id.vAdBlockContentText)

        // The cell width comes from the caller, in pixels. Only the image size comes from the
        // item, in dp.
        lLayout?.layoutParams?.width = contentWidth
        image.layoutParams?.width = item.width.dpToPx()
        image.layoutParams?.height = item.height.dpToPx()

        ImageLoaderProvider.instance.imageLoader?.loadImage(
            mActivity, item.img, image
        )

        image.setClickAction {
            // Reports the block, this row's adapter position and the clicked content. Nothing
            // happens when no listener is set.
            config.listener?.onClick(adBlockModel, holder.layoutPosition, item)
        }
        // Uses GONE rather than INVISIBLE, so a hidden title takes no space.
        if (item.showTitle()) {
            text.visibility = View.VISIBLE
            text.text = item.title
        } else {
            text.visibility = View.GONE
        }
    }
}
