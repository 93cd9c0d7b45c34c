package com.talvavan.lib.base.name.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description: 分解解析的data
 */
data class DataBean(
    @SerializedName("total_num")
    val totalCount: Int,
    @SerializedName("total_page")
    val totalPage: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    val data: List<AnalysisRecordBean>
) : Serializable
