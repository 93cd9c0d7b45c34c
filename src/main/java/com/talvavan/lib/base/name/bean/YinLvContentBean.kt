/*
 * Pairs a title with its rhythm analysis bean.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class YinLvContentBean(
        var title: String,
        var dec: YinLvJieXiBean
) : Serializable
