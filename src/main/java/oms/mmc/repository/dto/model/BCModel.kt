/*
 * Gson response body of the popup endpoint. data.list carries the BCData entries, and
 * isClickIntercept stays null when click_intercept is absent.
 */
package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 弹窗接口的返回体：data.list 为配置的数据列表
 */
class BCModel : Serializable {
    var data: ModalData? = null

    class ModalData : Serializable {
        var list: List<BCData>? = null

        @SerializedName("click_intercept")
        var isClickIntercept: Boolean? = null
    }
}
