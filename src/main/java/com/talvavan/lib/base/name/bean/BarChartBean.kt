/*
 * Holds one chart bar's label, progress value and percent text.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class BarChartBean(var label: String, var progress: Int, var percent: String) : Serializable
