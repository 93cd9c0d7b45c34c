/*
 * Groups a titled list of HanZiJieXiBean entries; serializable together with them.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class HanZiJieXiContentListBean(
    var title: String,
    var dec: MutableList<HanZiJieXiBean>
) : Serializable
