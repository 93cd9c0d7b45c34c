/*
 * Serializable response wrapper holding a status code, a message and the vaccine data list.
 */
package com.velviria.name.vaccines.bean

import java.io.Serializable

data class VaccinesBean(
    val code: Int,
    val data: List<VaccinesData>,
    val msg: String
) : Serializable
