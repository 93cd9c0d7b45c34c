/*
 * Describes one character with its wuxing and stroke count; Gson reads the count from the JSON key
 * bi_hua.
 */
package com.velviria.name.nameanalysis.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SingleWordBean(
        val zi: String,
        val word: String,
        val wuxing: String,
        @SerializedName("bi_hua")
        var biHua: Int? = 0
) : Serializable
