/*
 * Shows a list of arbitrary items as full-size, center-cropped image pages inside a banner, and a
 * subclass decides which image source each item maps to. onCreateHolder builds one rounded
 * ImageView per page. onBindView resolves the item through resolveImage and passes the result to
 * the global image loader.
 */
package oms.mmc.bcpage.adapter

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import oms.mmc.fast.base.extensions.dpToPxFloat
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.fast.multitype.RViewHolder

/**
 * cornerRadius is in dp and is converted to pixels each time a holder is created.
 */
open class BannerImageAdapter<T> @JvmOverloads constructor(
    list: List<T>?,
    private val cornerRadius: Float = 8f
) : BannerAdapter<T, RViewHolder>(list) {

    /**
     * 复写此方法 返回图片数据
     */
    protected open fun resolveImage(data: T): Any? {
        // The base version throws, so a subclass that does not override this fails on the first
        // bind.
        throw NullPointerException()
    }

    override fun onBindView(holder: RViewHolder?, data: T, position: Int, size: Int) {
        // Nothing is loaded when no image loader is installed, and the context becomes null when
        // it is not an Activity.
        FastImageLoader.getInstance().imageLoader?.loadImage(
            holder?.itemView?.context as? Activity, resolveImage(data), holder?.itemView as? ImageView, 0
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Rounding is applied only on API 21 and above; older devices get square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, cornerRadius.dpToPxFloat())
        }
        return RViewHolder(imageView)
    }
}
