package com.talvavan.lib.base.bean

import java.io.Serializable

/**
 * 条形图
 */
data class BarChartBean(var label: String, var progress: Int, var percent: String) : Serializable
