/*
 * Serializable pairing of a title string with its ZiXingDecBean details.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class ZiXingJieGouContentBean(
    var title: String,
    var dec: ZiXingDecBean
) : Serializable
