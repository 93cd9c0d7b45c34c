/*
 * Holds one analysis record read from JSON. SerializedName maps the snake_case keys for id and
 * names, and the remaining fields match their JSON keys directly.
 */
package com.talvavan.lib.base.name.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnalysisRecordBean(
    @SerializedName("archive_id")
    val archiveId: String,
    @SerializedName("family_name")
    val familyName: String,
    @SerializedName("given_name")
    val givenName: String,
    val birthday: String,
    val gender: Int,
    val score: Int,
    val pinyin: String,
    val wuxing: String,
) : Serializable
