/*
 * Holds one content item of a block, with click data from AdClickModel and an extend string of
 * free-form JSON that getExtendValue reads by key and type. The parsed JSON is kept in a
 * JsonHolder made on first use, so later lookups reuse it.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import oms.mmc.repository.json.JsonHolder
import org.json.JSONObject
import java.io.Serializable

class AdContentModel(
    var id: Int,
    @SerializedName("app_id")
    var appId: Int,
    var version: String,
    @SerializedName("section_id")
    var sectionId: Int,
    var img: String?, // 图片
    var width: Int, // 图片宽
    var height: Int, // 图片高
    var title: String, // 图文标题
    var sort: Int, // 排序
    var status: Int, // 状态
    @SerializedName("version_tag")
    var versionTag: String,
    var extend: String, // 扩展字段
    @SerializedName("show_title")
    var showTitle: Int, // 是否显示标题 0否1是
    itemUrl: String?,
    itemEvent: String?,
    itemParam: String?
) : AdClickModel(itemUrl, itemEvent, itemParam), Serializable {

    var json: JsonHolder? = null

    /**
     * Picks the org.json opt call from T, so a missing key gives that call's default rather than
     * null: "" for String, 0 for Int and Long, false for Boolean, NaN for Double. With extend
     * {"n":"5"}, getExtendValue<Int>("n") gives 5. An empty extend, malformed JSON or a value that
     * is not a T returns null.
     */
    inline fun <reified T : Any> getExtendValue(key: String): T? {
        var jsonHolder = json
        if (jsonHolder == null) {
            jsonHolder = JsonHolder().also { json = it }
        }
        return jsonHolder?.run {
            val extendJson = extend
            if (!TextUtils.isEmpty(extendJson)) {
                try {
                    // Parsing happens only while the holder is empty, so a change to extend after
                    // the first lookup is not seen.
                    if (this.json == null) {
                        this.json = JSONObject(extendJson)
                    }
                    val it = this.json
                    val value: Any? = when (T::class) {
                        String::class -> it?.optString(key)
                        Int::class -> it?.optInt(key)
                        Double::class -> it?.optDouble(key)
                        Long::class -> it?.optLong(key)
                        Boolean::class -> it?.optBoolean(key)
                        else -> it?.opt(key)
                    }
                    @Suppress("UNCHECKED_CAST")
                    return value as T?
                } catch (e: Exception) {
                    e.message
                }
            }
            return null
        }
    }

    /**
     * Only 1 shows the title; 0 or any other value hides it.
     */
    fun showTitle() = showTitle == 1
}
