/*
 * Gson model of the analysis response data, the type requestAnalysis asks OkGo for. Most
 * snake_case keys map through SerializedName; yunshi has no annotation and is matched by its field
 * name.
 */
package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnalysisResultDataBean(
    @SerializedName("xing_ming_ji_xiong_ping_ding")
    val jiXiongInfo: XingMingJiXiongBean,
    @SerializedName("love")
    val love: ModuleAnalysisBean,
    @SerializedName("shi_ye")
    val shiYe: ModuleAnalysisBean,
    @SerializedName("tou_zi")
    val touZi: ModuleAnalysisBean,
    @SerializedName("gui_ren")
    val guiRen: ModuleAnalysisBean,
    @SerializedName("ji_yu")
    val jiYu: ModuleAnalysisBean,
    @SerializedName("wu_ge_info")
    val wuGeInfo: List<WuGeInfoBean>,
    val yunshi: YunShiBean
) : Serializable
