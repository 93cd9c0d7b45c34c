/*
 * Serializable chart record, where Gson also maps a typeList key to labels. Helper methods read
 * the parallel lists and turn them into display forms: joined description text, a two-slice sweep
 * angle, province entries, an HTML line with a highlighted count, and per-index bar entries.
 */
package com.talvavan.lib.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GraphBean(
    var title: String,
    @SerializedName(value = "labels", alternate = ["typeList"])
    var labels: List<String>?,
    var values: List<Int>?,
    var percent: List<String>?,
    var desc: List<String>?,
    var remark: String?
) : Serializable {
    /**
     * Puts a blank line between desc entries, so [a, b] gives "a\n\nb"; a null desc gives null.
     */
    fun getDecString(): String? {
        return desc?.let {
            var s = ""
            for (i in it.indices) {
                s += it[i]
                if (i != it.size - 1) s += "\n\n"
            }
            return s
        }
    }

    fun getSweep(): Float {
        return values?.takeIf {
            it.size == 2 && it[0] + it[1] != 0
        }?.let {
            // The float denominator avoids integer division, so [1, 3] gives 90 degrees; other
            // sizes and a zero total give 0f.
            it[0] / ((it[0] + it[1]).toFloat()) * 360f
        } ?: 0f
    }

    /**
     * Pairs each label with the value at the same index, so values needs at least as many entries
     * as labels.
     */
    fun getProvinceData(): List<NamePopularProvinceBean> {
        return if (labels != null && values != null) {
            val list = arrayListOf<NamePopularProvinceBean>()
            labels!!.forEachIndexed { index: Int, s: String ->
                list.add(NamePopularProvinceBean(s, values!![index]))
            }
            list
        } else {
            listOf()
        }
    }

    /**
     * Joins percent entries with <br> and then adds the first value in a font tag, so ["10%",
     * "20%"] with [5] gives "10%<br>20%" followed by the tagged "5人"; empty if either list is
     * null.
     */
    fun getLocateMostDec(): String {
        return if (values != null && percent != null) {
            var s = ""
            for (i in percent!!.indices) {
                s += percent!![i]
                if (i != percent!!.size - 1)
                    s += "<br>"
            }
            return s + "<font color='#CF403B'>${values!![0]}人</font>"
        } else {
            ""
        }
    }

    /**
     * Null when either list is null or the index is past the end of either list.
     */
    fun getBarChartBean(index: Int): BarChartBean? {
        return if (labels != null && percent != null) {
            if (index > labels!!.size - 1 || index > percent!!.size - 1) null
            else BarChartBean(labels!![index], getProgress(index), percent!![index])
        } else {
            null
        }
    }

    // 去掉末尾的百分号后转为整数
    private fun getProgress(index: Int): Int {
        // "45%" gives 45; an out-of-range index or a null list gives 0.
        return percent?.takeIf {
            index <= it.size - 1
        }?.let {
            val s = it[index]
            val substring = s.substring(startIndex = 0, endIndex = s.length - 1)
            substring.toInt()
        } ?: 0
    }
}
