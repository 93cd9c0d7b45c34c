/*
 * Pairs a title with its tone description for serializable display.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class YinDiaoZuHeContentBean(var title: String, var dec: YinDiaoDecBean) :
    Serializable
