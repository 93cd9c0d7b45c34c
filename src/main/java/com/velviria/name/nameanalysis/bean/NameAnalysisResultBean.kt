/*
 * Response envelope that wraps AnalysisResultDataBean with the server's msg text and numeric code.
 */
package com.velviria.name.nameanalysis.bean

import java.io.Serializable

data class NameAnalysisResultBean(
    val data: AnalysisResultDataBean,
    val msg: String,
    val code: Int,
) : Serializable
