/*
 * Lays out the title area of an ad block as the first step of every block bind, because the
 * subclass binder calls it before filling its own list. It sets the container's top and bottom
 * margins, then shows one of three title forms: an image, a text title with an optional "more"
 * label, or nothing. The image and the "more" label both report taps through config.listener with
 * position -1 and no content item.
 */
package oms.mmc.bcpage.viewbinder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import oms.mmc.bcpage.R
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * @Title: BaseAdBlockTitleViewBinder
 * @Package oms.mmc.bcpage.viewbinder
 */
abstract class BaseAdBlockTitleViewBinder(
    val activity: FragmentActivity,
    val config: BCPageConfig
) : RItemViewBinder<AdBlockModel>() {
    /**
     * Subclasses return true to show the "more" label beside a text title; by default it stays
     * hidden.
     */
    protected open fun isShowMore() = false

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        val container = holder.getView(R.id.vAdBlockL) as FrameLayout
        val vAdBlockTitle = holder.getView(R.id.vAdBlockTitle) as TextView
        val vAdBlockTitleMore = holder.getView(R.id.vAdBlockTitleMore) as TextView
        val vAdBlockTitleImage = holder.getView(R.id.vAdBlockTitleImage) as ImageView

        (container.layoutParams as? LinearLayout.LayoutParams)?.topMargin = item.top.dpToPx()
        (container.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = item.titleMargin.dpToPx()

        // Views are recycled, so every branch sets each title view's visibility itself rather than
        // relying on what the layout or a previous item left behind.
        if (item.showTitle()) {
            // A non-empty img takes priority over the text title. For example, a block with both a
            // title and an img shows only the image, sized to item.width by item.height.
            if (!item.img.isNullOrEmpty()) {
                vAdBlockTitle.visibility = View.GONE
                vAdBlockTitleMore.visibility = View.GONE
                vAdBlockTitleImage.visibility = View.VISIBLE
                vAdBlockTitleImage.layoutParams?.width = item.width.dpToPx()
                vAdBlockTitleImage.layoutParams?.height = item.height.dpToPx()
                vAdBlockTitleImage.setClickAction {
                    config.listener?.invoke(item, -1, null)
                }
                FastImageLoader.getInstance().imageLoader?.apply {
                    loadImageOrGif(activity, item.img, vAdBlockTitleImage, 0)
                }
                // The image title stays visible, so skip hiding it below
                return
            } else {
                vAdBlockTitle.visibility = View.VISIBLE
                vAdBlockTitle.text = item.title
                vAdBlockTitle.layoutParams?.width = item.width.dpToPx()
                vAdBlockTitle.layoutParams?.height = item.height.dpToPx()

                if (isShowMore()) {
                    vAdBlockTitleMore.visibility = View.VISIBLE
                    vAdBlockTitleMore.layoutParams?.width = item.width.dpToPx()
                    vAdBlockTitleMore.layoutParams?.height = item.height.dpToPx()
                    vAdBlockTitleMore.setClickAction {
                        config.listener?.invoke(item, -1, null)
                    }
                } else {
                    vAdBlockTitleMore.visibility = View.GONE
                }
            }
        } else {
            vAdBlockTitle.visibility = View.GONE
            vAdBlockTitleMore.visibility = View.GONE
        }
        // This is the shared tail for both non-image cases, so a recycled row that last showed an
        // image title loses it here.
        vAdBlockTitleImage.visibility = View.GONE
    }
}
