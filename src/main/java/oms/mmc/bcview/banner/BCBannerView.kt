/*
 * Shows one banner image at a time from a loaded list and moves to the next banner on each click.
 * LoadBannerDataCallback stores the list, calls the onBannerLoaded hook, and shows the entry at
 * the current index without advancing. Each click reports the entry to the config listener and
 * then advances, wrapping back to the first entry. An Activity must be found in the context chain,
 * or nothing is shown.
 */
package oms.mmc.bcview.banner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.fast.base.config.LayoutParamsConfig
import oms.mmc.fast.base.extensions.setClickAction
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.repository.dto.model.BCData
import oms.mmc.repository.dto.model.BCModel

open class BCBannerView
constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    private var activity: Activity? = findActivity(context)

    // Recursively unwraps ContextWrapper base contexts until it reaches an Activity; any other
    // context gives null.
    private fun findActivity(ctx: Context?): Activity? = when (ctx) {
        is Activity -> ctx
        is ContextWrapper -> findActivity(ctx.baseContext)
        else -> null
    }
    private var bannerList: List<BCData>? = null
        set(value) {
            field = value
        }

    private var index = 0;

    // With three banners and index 2, upgrade makes index 3, which wraps to 0; with upgrade false
    // the index stays put but still resets if the list has become shorter.
    private fun nextBanner(config: BCViewConfig, upgrade: Boolean = true) {
        val act = activity
        if (act == null) {
            return
        }
        val list = bannerList
        if (list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        if (upgrade) {
            index += 1
        }
        if (index >= list.size) {
            index = 0
        }

        val data: BCData? = list.getOrNull(index)
        if (data == null) {
            return
        }
        config.listener?.onShow(data)

        // If no image loader is set, the safe call skips loading and the view keeps its old image.
        FastImageLoader.getInstance().imageLoader?.loadImageOrGif(act, data.img, this, 0)

        // Each display replaces the click action, so a click always reports the entry now shown.
        setClickAction {
            config.listener?.onClick(data)
            nextBanner(config)
        }
    }

    protected open fun onBannerLoaded(list: List<BCData>?) {
    }

    // Calls the global layout-params listener every time resources are read, before returning
    // them.
    override fun getResources(): Resources {
        LayoutParamsConfig.layoutParamsListener?.onGenerateLayoutParams()
        return super.getResources()
    }

    private inner class LoadBannerDataCallback(private val config: BCViewConfig) : (BCModel?) -> Unit {

        override fun invoke(model: BCModel?) {
            bannerList = model?.data?.list
            onBannerLoaded(bannerList)
            nextBanner(config, false)
        }
    }
}
