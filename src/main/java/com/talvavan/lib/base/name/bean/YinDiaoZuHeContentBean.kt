/*
 * Pairs a title with its tone description.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class YinDiaoZuHeContentBean(
        var title: String,
        var dec: YinDiaoDecBean
) : Serializable
