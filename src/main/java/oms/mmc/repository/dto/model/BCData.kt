/*
 * One server-configured popup, floating icon, banner or navigation entry, deserialized by Gson.
 * Helpers turn its width and height strings, given in dp, into pixels.
 */
package oms.mmc.repository.dto.model

import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.annotations.SerializedName
import oms.mmc.repository.json.JsonHolder
import java.io.Serializable

/**
 * 后台配置的一条弹窗、悬浮图标、横幅或导航数据
 */
class BCData : Serializable {
    var id: String? = null

    var title: String? = null

    /**
     * 图片地址；导航按钮为 "未选中,选中" 两张
     */
    var img: String = ""

    /**
     * "0" 普通弹窗，"1" 列表弹窗
     */
    var type: String? = null

    @SerializedName("page_id")
    var pageId: String? = null

    /**
     * 宽高，单位 dp
     */
    var width: String? = null

    var height: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    var content: String? = null

    @SerializedName("track_point")
    var trackPoint: String? = null

    @SerializedName("extend")
    var extendStr: String? = null

    @SerializedName("close_button_show")
    var isCloseButtonShow: Boolean = true

    @SerializedName("dismiss_on_back_pressed")
    var isDismissOnBackPressed: Boolean = true

    @SerializedName("dismiss_on_touch_outside")
    var isDismissOnTouchOutside: Boolean = false

    /**
     * 缓存 extendStr 解析出的 JSON
     */
    @Transient
    var json: JsonHolder? = null

    /**
     * width in pixels, or defaultPx when the server gave none
     */
    fun getWidthDp(defaultPx: Int): Int = toPx(width) ?: defaultPx

    /**
     * Same rule as getWidthDp, applied to height.
     */
    fun getHeightDp(defaultPx: Int): Int = toPx(height) ?: defaultPx

    /**
     * Converts with the system display metrics. Null, unparsable, zero or negative input gives
     * null, so the caller's default is used. For example, "100" at density 3.0 gives 300.
     */
    private fun toPx(dp: String?): Int? {
        val value = dp?.toFloatOrNull() ?: return null
        if (value <= 0) return null
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()
    }
}
