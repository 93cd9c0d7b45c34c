/*
 * Binding adapters that feed text, map, pie chart and name views from layout attributes. The HTML,
 * province and name adapters ignore null input, which leaves the view's earlier content in place.
 */
package com.talvavan.lib.base.ext.bindingadapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.talvavan.lib.base.bean.NameAnalysisTopNameView
import com.talvavan.lib.base.bean.NamePopularProvinceBean
import com.talvavan.lib.base.bean.NameWordBean
import com.talvavan.lib.base.view.ChinaMapView
import com.talvavan.lib.base.view.ChinaMapViewScqm
import com.talvavan.lib.base.view.PieChartView

import kotlin.jvm.JvmStatic

import oms.mmc.fast.base.ext.fromHtml

object NameAnalysisNameViewBindAdapter {
    @JvmStatic
    @BindingAdapter("fromHtml")
    fun setFromHtml(textView: TextView, source: String?) {
        if (source != null) {
            // Uses the fromHtml extension imported from oms.mmc.fast.base.ext, not the one
            // declared in this library's StringExt.
            textView.text = source.fromHtml()
        }
    }
    @JvmStatic
    @BindingAdapter("provinceData")
    fun setProvinceData(map : ChinaMapView, list: List<NamePopularProvinceBean>?) {
        // Both map types receive the same list, and an empty list is skipped rather than clearing
        // the map.
        if (!list.isNullOrEmpty()) {
            map.setProvinceDatas(list)
        }
    }

    @JvmStatic
    @BindingAdapter("provinceData")
    fun setProvinceData(map : ChinaMapViewScqm, list: List<NamePopularProvinceBean>?) {
        if (!list.isNullOrEmpty()) {
            map.setProvinceDatas(list)
        }
    }

    @JvmStatic
    @BindingAdapter("sweep")
    fun setSweep(pieChartView : PieChartView, sweep : Float) {
        pieChartView.loadPieChart(sweep)
    }

    @JvmStatic
    @BindingAdapter("shaderStartColor", "shaderEndColor", requireAll = true)
    fun setTextViewShader(textView: TextView, startColor : String?, endColor : String) {
        // The gradient spans x from 0 to text size times character count, so 20px text with 5
        // characters covers 0 to 100px and is clamped to the end color beyond that. It reflects
        // the text present at bind time.
        textView.paint.shader = LinearGradient(0f, 0f, textView.paint.textSize * textView.text.length, 0f,
            Color.parseColor(startColor),
            Color.parseColor(endColor),
            Shader.TileMode.CLAMP)
        textView.invalidate()
    }

    @JvmStatic
    @BindingAdapter("nameData")
    fun setNameData(nameView : NameAnalysisTopNameView, wordBeans: List<NameWordBean>?) {
        wordBeans?.let {
            nameView.setupData(it)
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundResId")
    fun setTextViewBg(view: AppCompatImageView, bgResId: Int) {
        // Sets the background of the view, not its image source.
        view.setBackgroundResource(bgResId)
    }
}
