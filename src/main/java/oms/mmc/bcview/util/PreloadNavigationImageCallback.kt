/*
 * Callback that stores a fetched model's list as SelectorHelper's shared cache and preloads both
 * icon URLs of each entry, so tabs configured later find the list ready without a fetch.
 */
package oms.mmc.bcview.util

import android.app.Activity
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.repository.dto.model.BCModel

/**
 * 预加载导航栏图片回调
 */
internal class PreloadNavigationImageCallback(private val activity: Activity) : (BCModel?) -> Unit {
    override fun invoke(model: BCModel?) {
        SelectorHelper.cachedList = model?.data?.list
        SelectorHelper.cachedList?.forEach {
            if (it.img.isEmpty()) {
                return@forEach
            }
            // Only entries with exactly two comma-separated URLs are preloaded, and a null model
            // clears the cache.
            val imgs = it.img.split(",")
            if (imgs.isEmpty() || imgs.size != 2) {
                return@forEach
            }

            val ili = FastImageLoader.getInstance().imageLoader
            ili?.preloadImage(activity, imgs[0])
            ili?.preloadImage(activity, imgs[1])
        }
    }
}
