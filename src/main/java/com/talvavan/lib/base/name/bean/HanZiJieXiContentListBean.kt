/*
 * Groups character detail entries under a single title.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class HanZiJieXiContentListBean(
    var title: String,
    var dec: List<HanZiJieXiBean>
) : Serializable
