/*
 * Holds a single eagerly created instance with an image loader that callers assign; it stays null
 * until set.
 */
package oms.mmc.fast.base.imageloader

/**
 * 图片加载
 */
class FastImageLoader {

    var imageLoader: ImageLoaderInterface? = null

    companion object {
        private val instance = FastImageLoader()

        @JvmStatic
        fun getInstance(): FastImageLoader {
            return instance
        }
    }

}
