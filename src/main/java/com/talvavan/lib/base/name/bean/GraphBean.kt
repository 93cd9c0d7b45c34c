/*
 * Holds one chart's parallel lists, read by Gson (labels may also arrive as typeList), and turns
 * them into view data: bar rows, joined text, province rows and a pie sweep angle. Each public
 * helper returns null, empty or zero when a list it reads is null.
 */
package com.talvavan.lib.base.name.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

// 图表数据类型
data class GraphBean(
    // 图表标题
    var title: String,
    // 数据类型
    @SerializedName(value = "labels", alternate = ["typeList"]) var labels: List<String>?,
    // 数据基数
    var values: List<Int>?,
    // 百分比
    var percent: List<String>?,
    var desc: List<String>?,
    var remark: String?
) : Serializable {

    /**
     * Returns null when index is past the end of labels or percent.
     */
    fun getBarChartBean(index: Int): BarChartBean? {
        return if (labels == null || percent == null || index > labels!!.size - 1 || index > percent!!.size - 1) {
            null
        } else {
            val name = labels!![index]
            val progress = getProgress(index)
            val ratio = percent!![index]
            BarChartBean(name, progress, ratio)
        }
    }

    /**
     * Drops the last character of the percent entry and parses the rest, e.g. "45%" gives 45.
     */
    private fun getProgress(index: Int): Int {
        return if (percent == null || index > percent!!.size - 1) 0 else percent!![index].substring(
            0,
            percent!![index].length - 1
        ).toInt()
    }

    /**
     * Joins desc with a blank line between entries; an empty list gives "".
     */
    fun getDecString(): String? {
        if (desc == null) {
            return null
        }
        var res = ""
        for (i in desc!!.indices) {
            res += desc!![i]
            if (i != desc!!.size - 1) {
                res += "\n\n"
            }
        }
        return res
    }

    /**
     * Joins percent entries with HTML breaks, then appends values[0] inside a red font tag.
     */
    fun getLocateMostDec(): String {
        return if (values == null || percent == null) "" else {
            var res = ""
            for (i in percent!!.indices) {
                res += percent!![i]
                if (i != percent!!.size - 1) {
                    res += "<br>"
                }
            }
            res +"<font color='#CF403B'>${values!![0]}人</font>"
        }
    }

    fun getProvinceData(): List<NamePopularProvinceBean> {
        return if (labels == null || values == null) {
            emptyList()
        } else {
            val res = ArrayList<NamePopularProvinceBean>()
            for (i in labels!!.indices) {
                res.add(NamePopularProvinceBean(labels!![i], values!![i]))
            }
            res
        }
    }

    fun getSweep(): Float {
        values?.let {
            if (it.size != 2 || it[0] + it[1] == 0) {
                return 0f
            }
            // Share of the first value over a full circle, e.g. [1, 3] gives 90; any other size or
            // a zero sum gives 0.
            return it[0].toFloat() / (it[0] + it[1]) * 360f
        } ?: return 0f
    }

}
