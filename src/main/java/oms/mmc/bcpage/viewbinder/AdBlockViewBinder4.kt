/*
 * Binds an ad block shown as a banner. It sets the block's margins, shows the title either as text
 * or as an image, sizes the banner from the block, and fills it with the block's content list
 * through AdContentAdapter. Title-image clicks and banner page clicks both go to config.listener
 * with the block; banner clicks also carry the page position and its content. The lifecycle
 * observer is added only on the first bind of a banner view, but the adapter and click listener
 * are replaced on every bind.
 */
package oms.mmc.bcpage.viewbinder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.youth.banner.Banner
import oms.mmc.bcpage.R
import oms.mmc.bcpage.adapter.AdContentAdapter
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.multitype.RItemViewBinder
import oms.mmc.fast.multitype.RViewHolder
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

open class AdBlockViewBinder4(
    private val mActivity: FragmentActivity,
    val config: BCPageConfig
) : RItemViewBinder<AdBlockModel>() {

    override fun onInflaterViewId(): Int = R.layout.item_ad_block_banner

    override fun onBindViewHolder(holder: RViewHolder, item: AdBlockModel) {
        val fLayout = holder.getView<FrameLayout>(R.id.vAdBlockL)
        val tvTitle = holder.getView<TextView>(R.id.vAdBlockTitle)
        val ivTile = holder.getView<ImageView>(R.id.vAdBlockTitleImage)
        val adBanner = holder.getView<Banner<AdContentModel, AdContentAdapter>>(R.id.vAdBanner)

        (fLayout.layoutParams as? LinearLayout.LayoutParams)?.let {
            // The top margin comes from item.top and the bottom margin from titleMargin, and both
            // are applied only when the parent is a LinearLayout.
            it.topMargin = item.top.dpToPx()
            it.bottomMargin = item.titleMargin.dpToPx()
        }

        if (item.showTitle()) {
            // With no title image the text title is shown; with one, the image replaces the text
            // and becomes clickable.
            if (TextUtils.isEmpty(item.img)) {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = item.title
                // The title uses the block's width and height, the same values that size the
                // banner below.
                tvTitle.layoutParams?.width = item.width.dpToPx()
                tvTitle.layoutParams?.height = item.height.dpToPx()

                ivTile.visibility = View.GONE
            } else {
                tvTitle.visibility = View.GONE

                ivTile.visibility = View.VISIBLE
                ivTile.layoutParams?.width = item.width.dpToPx()
                ivTile.layoutParams?.height = item.height.dpToPx()
                ivTile.setClickAction {
                    config.listener?.invoke(item, -1, null)
                }
                FastImageLoader.getInstance().imageLoader?.loadImage(
                    mActivity, item.img, ivTile, 0
                )
            }
        } else {
            // When the title is off, both views are GONE and take no space.
            tvTitle.visibility = View.GONE
            ivTile.visibility = View.GONE
        }

        adBanner.layoutParams?.width = item.width.dpToPx()
        adBanner.layoutParams?.height = item.height.dpToPx()
        // The banner's bottom margin from item.bottom is applied only when its params are
        // LinearLayout params.
        if (adBanner.layoutParams is LinearLayout.LayoutParams) {
            (adBanner.layoutParams as LinearLayout.LayoutParams).bottomMargin = item.bottom.dpToPx()
        }
        // Ties banner playback to the activity lifecycle, not the row's, once per banner view.
        if (adBanner.getTag(R.id.vAdBanner) == null) {
            adBanner.addBannerLifecycleObserver(mActivity)
            // Holder views are recycled, so this tag on the view itself is what prevents a second
            // observer when the same banner is rebound.
            adBanner.setTag(R.id.vAdBanner, true)
        }
        // A null adList passes null; otherwise a new mutable copy is handed to the adapter, so the
        // block's list is not shared.
        adBanner.setAdapter(AdContentAdapter(item.adList?.toMutableList()))
        // The listener is replaced on each bind so that it reports the block currently bound
        // rather than an earlier one.
        adBanner.setOnBannerListener { data, position ->
            config.listener?.invoke(item, position, data)
        }
        // start is called on every bind, after the new adapter is set.
        adBanner.start()
    }
}
