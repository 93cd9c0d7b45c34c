/*
 * Serializable pairing of a title string with its YinLvJieXiBean details.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class YinLvContentBean(
    var title: String,
    var dec: YinLvJieXiBean
) : Serializable
