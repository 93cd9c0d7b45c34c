/*
 * Pairs a title with an integer score and a wuXing value that Gson reads from the JSON key
 * wu_xing.
 */
package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WuGeInfoBean(
        val title: String,
        @SerializedName("wu_xing")
        val wuXing: String,
        val score: Int
) : Serializable
