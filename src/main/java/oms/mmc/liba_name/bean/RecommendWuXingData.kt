/*
 * Wraps a list of strings as one Serializable value.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class RecommendWuXingData(
    val wuXingList: List<String>
) : Serializable
