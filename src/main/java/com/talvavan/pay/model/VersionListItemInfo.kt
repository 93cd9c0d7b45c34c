/*
 * One version entry; SerializedName maps the keys publish_code and created_at onto camelCase
 * properties; every field is a string.
 */
package com.talvavan.pay.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersionListItemInfo(
    val id: String,
    val title: String,
    @SerializedName("publish_code")
    val publishCode: String,
    val description: String,
    val introduction: String,
    @SerializedName("created_at")
    val createdAt: String
) : Serializable
