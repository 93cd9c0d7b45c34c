package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 可点击的运营位：content_type 决定 content 的含义（internal-url 网址、app 类名、model 模块），
 * track_point 为点击埋点
 */
open class AdClickModel(
    var content: String?,
    @SerializedName("track_point")
    var trackPoint: String?,
    @SerializedName("content_type")
    var contentType: String?
) : Serializable {

    @SerializedName("enable_click")
    var isEnableClick: Boolean = true
}
