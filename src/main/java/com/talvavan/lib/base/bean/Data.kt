/*
 * Serializable wrapper around a single integer status value.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class Data(
    val status: Int
):Serializable
