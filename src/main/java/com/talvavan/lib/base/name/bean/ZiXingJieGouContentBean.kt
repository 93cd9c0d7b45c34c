/*
 * Pairs a title with a ZiXingDecBean; both parts are Serializable.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class ZiXingJieGouContentBean constructor(
    var title: String,
    var dec: ZiXingDecBean): Serializable
