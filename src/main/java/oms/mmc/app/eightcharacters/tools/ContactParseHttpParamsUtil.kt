/*
 * Turns a ReqContactBean into HttpParams for a contact request. The request is tagged with module
 * "bazi", and each field that is set goes under its own key.
 */
package oms.mmc.app.eightcharacters.tools

import com.google.gson.Gson
import com.lzy.okgo.model.HttpParams
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean

object ContactParseHttpParamsUtil {

    /**
     * 根据联系人信息生成请求参数，为空的字段不传。
     */
    fun encryptionForHttpParamsByContact(
        oldParams: ReqContactBean, isEncryption: Boolean = true
    ): HttpParams {
        // When isEncryption is false, the result is an empty HttpParams with no contact fields.
        val newParams = if (!isEncryption) {
            HttpParams()
        } else {
            HttpParams().apply {
                put("module", "bazi")
                oldParams.name?.let { put("name", it) }
                put("gender", oldParams.gender)
                oldParams.birthday?.let { put("birthday", it) }
                oldParams.calendar_type?.let { put("calendar_type", it)  }
                oldParams.default_hour?.let { put("default_hour", it)  }
                put("time_zone_diff", oldParams.time_zone_diff)
                // services is sent as a single JSON string made by Gson.
                oldParams.services?.let { put("services", Gson().toJson(oldParams.services))  }
            }
        }
        return newParams
    }
}
