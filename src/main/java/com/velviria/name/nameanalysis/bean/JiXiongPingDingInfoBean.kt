/*
 * Pairs a ShiShenBean read from key shi_shen with a SingleWordBean list under key word.
 */
package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class JiXiongPingDingInfoBean(
    @SerializedName("shi_shen")
    val shiShen: ShiShenBean,
    val word: List<SingleWordBean>
) : Serializable
