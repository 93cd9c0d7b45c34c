/*
 * Holds settings for a splash screen: layout, image scale mode, countdown length and progress ring
 * look. It also carries optional callbacks for reading and writing cache entries and for the
 * finish or click event, which may receive null data.
 */
package oms.mmc.bcview.config

import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import oms.mmc.bcview.R
import oms.mmc.fast.base.ext.getDp
import oms.mmc.repository.dto.model.BCData

/**
 * 文件描述：启动页广告位配置类
 */
class BCSplashViewConfig : BCViewConfig() {

    /**
     * Optional hook that returns a cached string for a key, or null; it stays unset unless the
     * caller assigns it.
     */
    var decodeCacheCallback: ((String) -> String?)? = null
    /**
     * Optional hook that stores a value, possibly null, under a key; it is paired with
     * decodeCacheCallback.
     */
    var encodeCacheCallback: ((key: String, value: String?) -> Unit)? = null

    @LayoutRes
    var layoutId: Int = R.layout.view_bc_splash
    /**
     * 图片缩放模式
     */
    var imgScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    /**
     * 倒计时秒数，默认6秒
     */
    var countDownSeconds: Int = 6
    /**
     * timer进度环背景颜色
     */
    @ColorInt
    var timerPbBgColor: Int = Color.parseColor("#cccccc")
    /**
     * timer进度环进度颜色
     */
    @ColorInt
    var timerPbProgressColor: Int = Color.parseColor("#3A61CD")
    /**
     * timer进度环圆环宽度
     */
    var timerPbRingWidth:Float = getDp(3f)
    /**
     * 结束或点击时的回调
     */
    var finishOrClickCallback: ((BCData?) -> Unit)? = null


}
