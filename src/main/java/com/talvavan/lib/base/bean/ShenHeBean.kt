/*
 * Bundles a numeric code, a Data payload and a message into one Serializable value.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class ShenHeBean(
    val code: Int,
    val `data`: Data,
    val msg: String
) : Serializable
