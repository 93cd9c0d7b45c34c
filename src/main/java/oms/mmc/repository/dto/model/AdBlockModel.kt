/*
 * Describes one layout block of an ad page as read by Gson, with its content items in adList and
 * click data inherited from AdClickModel. Fields are kept as sent, and small getters turn the
 * layout code, the title flag and the comma-separated margin string into ready values.
 */
package oms.mmc.repository.dto.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One block of a page. Its items arrive in JSON as "calravioList".
 */
class AdBlockModel(
    var id: Int,
    @SerializedName("app_id")
    var appId: Int,
    var version: String,
    @SerializedName("page_id")
    var pageId: Int,
    var title: String,
    var flag: String,
    var sort: Int,
    var img: String?,
    var width: Int, // 模块宽
    var height: Int, // 模块高
    var padding: Int,
    var border: Int,
    @SerializedName("item_padding")
    var itemPadding: Int,
    var margin: String?, // 内外边距
    @SerializedName("layout_type")
    var layoutType: Int,
    var status: Int,
    @SerializedName("version_tag")
    var versionTag: String,
    @SerializedName("show_title")
    var showTitle: Int,
    @SerializedName("calravioList")
    var adList: List<AdContentModel>?,
    itemUrl: String?,
    itemEvent: String?,
    itemParam: String?
) : AdClickModel(itemUrl, itemEvent, itemParam), Serializable {

    var ext: Any? = null

    /**
     * A missing margin gives an empty list, so every margin getter below returns 0.
     */
    private val margins get() = margin?.split(",") ?: emptyList()

    /**
     * Layout codes above 6 count as unsupported: 7 gives false, 6 gives true.
     */
    val isEnableType get() = layoutType <= MAX_LAYOUT_TYPE

    fun showTitle() = showTitle == 1

    companion object {
        private const val MAX_LAYOUT_TYPE = 6
    }

    /**
     * Position in margin picks the value: "10,20,5,5,8" gives top 10, bottom 20, left 5, right 5,
     * titleMargin 8 and both block margins 0. Each part must be a bare integer, since toInt throws
     * on text such as " 20".
     */
    val top get() = margins.getOrNull(0)?.toInt() ?: 0
    val bottom get() = margins.getOrNull(1)?.toInt() ?: 0
    val left get() = margins.getOrNull(2)?.toInt() ?: 0
    val right get() = margins.getOrNull(3)?.toInt() ?: 0
    val titleMargin get() = margins.getOrNull(4)?.toInt() ?: 0
    val blockVerticalMargin get() = margins.getOrNull(5)?.toInt() ?: 0
    val blockHorizontalMargin get() = margins.getOrNull(6)?.toInt() ?: 0
}
