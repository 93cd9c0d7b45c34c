/*
 * Builds the pronunciation analysis of a name as three tables (tones, initials, finals) plus their
 * explanation texts. Callers set the name and case beans and the three row callbacks, then call
 * loadData. loadData asks the core name service for the analysis; its result callback fills each
 * table with a header row and one row per character, highlighting the relevant part. Rows go to
 * the callbacks, and the explanation texts go to the LiveData fields, so callbacks set after the
 * result arrives miss their rows.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.lifecycle.MutableLiveData

import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.NameYinLvWordBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.service.manager.ServiceManager

import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.vm.BaseViewModel

class NameYinLvFenXiViewModel : BaseViewModel() {

    /**
     * Preferred source of the name; when it is null, loadData takes the given-name length from
     * mUserCaseBean instead.
     */
    var mNameDisplayBean: NameBean? = null

    /**
     * Supplies the birthday and gender sent with the request, and the fallback name.
     */
    var mUserCaseBean: UserCaseBean? = null

    /**
     * Receives the tone rows, header first; it is invoked once per result and only if set.
     */
    var yinlvBeanDataCallback: ((List<NameYinLvWordBean>) -> Unit)? = null

    var shenMuBeanDataCallback: ((List<NameYinLvWordBean>) -> Unit)? = null

    var yunMuBeanDataCallback: ((List<NameYinLvWordBean>) -> Unit)? = null

    /**
     * Tone-combination analysis lines appended back to back with no separator.
     */
    val faYinDianPinContent = MutableLiveData<SpannableStringBuilder>()

    /**
     * Overall analysis summary as plain text.
     */
    val zongPinContent = MutableLiveData<String>()

    val shenMuFenXiContent = MutableLiveData<SpannableStringBuilder>()

    val yunMuFenXiContent = MutableLiveData<SpannableStringBuilder>()

    fun loadData() {
        val coreNameService = ServiceManager.getInstance().coreNameService
        // A null bean or null part is rendered as the text "null" by the template, e.g. a null
        // bean gives "nullnull", which the check below catches.
        var name = "${mNameDisplayBean?.familyNamesString}${mNameDisplayBean?.givenNamesString}"
        // Fall back to the user's own name when the display name is incomplete
        if (name.contains("null")) {
            name = "${mUserCaseBean?.name?.familyName}${mUserCaseBean?.name?.givenName}"
        }
        // Counts given-name characters for the request, defaulting to 2 when the chosen source
        // gives null, e.g. given name "ab" gives 2.
        val length = if (mNameDisplayBean == null) {
            mUserCaseBean?.name?.givenName?.length ?: 2
        } else {
            mNameDisplayBean?.givenNamesString?.length ?: 2
        }
        // All results are handled in this callback; if the service is null, nothing is requested
        // and no LiveData or callback changes.
        coreNameService?.getYinLvFenXi(
            name,
            mUserCaseBean?.birthday?.apiFormat3,
            mUserCaseBean?.gender?.httpParams,
            length,
            0
        ) { result ->
            val bean = result as NameAnalysisDataBean
            // Shortcut to the overall summary node of the response.
            val analyzeContent = bean.ziXingYinYi.yinLvContent.dec.analyzeContent
            zongPinContent.value = analyzeContent.dec

            // Tones: a header row followed by one row per character
            val pinYi = bean.ziXingYinYi.yinLvContent.dec.pinYi
            val yinDiao = bean.ziXingYinYi.yinLvContent.dec.yinDiaoZuHeContent.dec.yinDiao
            val list = mutableListOf<NameYinLvWordBean>()
            // The header row is added only while an activity is attached; otherwise the list
            // starts with the first character row.
            getActivity()?.let {
                list.add(
                    NameYinLvWordBean(
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_name)),
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_pinyin)),
                        it.getString(R.string.name_yinlv)
                    )
                )
            }
            // Rows are driven by the response's pinYi size while characters come from name by the
            // same index, so name and yinDiao must have at least that many entries.
            for (i in pinYi.indices) {
                val spannableString = SpannableString(name[i].toString())
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the span colors the whole single character.
                spannableString.setSpan(ForegroundColorSpan(getColor(R.color.name_color_BA4326)), 0, spannableString.length, 33)
                list.add(NameYinLvWordBean(SpannableStringBuilder(spannableString), SpannableStringBuilder(pinYi[i]), yinDiao[i]))
            }
            // Unlike the initials and finals texts below, these lines are joined without newlines.
            val dec = bean.ziXingYinYi.yinLvContent.dec.yinDiaoZuHeContent.dec.analyzeContent.dec
            val spannableStringBuilder = SpannableStringBuilder()
            for (line in dec) {
                spannableStringBuilder.append(line)
            }
            faYinDianPinContent.value = spannableStringBuilder
            yinlvBeanDataCallback?.invoke(list)

            // Initials: the first part of each syllable is highlighted
            val syllable = bean.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.syllable
            val shenMuSyllables = mutableListOf<SpannableStringBuilder>()
            // Each syllable is a list of parts; only part 0 is colored, e.g. ["zh", "ang"]
            // highlights "zh".
            for (parts in syllable) {
                val builder = SpannableStringBuilder()
                parts.forEachIndexed { index, part ->
                    if (index == 0) {
                        val spannableString = SpannableString(part)
                        spannableString.setSpan(ForegroundColorSpan(getColor(R.color.name_color_BA4326)), 0, spannableString.length, 33)
                        builder.append(spannableString)
                    } else {
                        builder.append(part)
                    }
                }
                shenMuSyllables.add(builder)
            }
            val faYin = bean.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.faYin
            val shenMuList = mutableListOf<NameYinLvWordBean>()
            getActivity()?.let {
                shenMuList.add(
                    NameYinLvWordBean(
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_name)),
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_pinyin)),
                        it.getString(R.string.name_shenmu_yinlv)
                    )
                )
            }
            // Row count follows faYin, and shenMuSyllables is indexed with the same i, so the
            // syllable list must be at least as long.
            for (i in faYin.indices) {
                val spannableString = SpannableString(name[i].toString())
                spannableString.setSpan(ForegroundColorSpan(getColor(R.color.name_color_BA4326)), 0, spannableString.length, 33)
                shenMuList.add(NameYinLvWordBean(SpannableStringBuilder(spannableString), shenMuSyllables[i], faYin[i]))
            }
            val dec1 = bean.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.analyzeContent.dec
            val shenMuBuilder = StringBuilder()
            // Newlines go between lines but not after the last, e.g. ["a", "b"] gives "a\nb"; an
            // empty list gives empty text.
            dec1.forEachIndexed { index, line ->
                if (index != dec1.size - 1) {
                    shenMuBuilder.append(line)
                    shenMuBuilder.append("\n")
                } else {
                    shenMuBuilder.append(line)
                }
            }
            shenMuFenXiContent.value = SpannableStringBuilder(shenMuBuilder)
            shenMuBeanDataCallback?.invoke(shenMuList)

            // Finals: the second part of each syllable is highlighted
            val syllable1 = bean.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.syllable
            val yunMuSyllables = mutableListOf<SpannableStringBuilder>()
            // Same as the initials loop but part 1 is colored, e.g. ["zh", "ang"] highlights
            // "ang"; a one-part syllable gets no highlight.
            for (parts in syllable1) {
                val builder = SpannableStringBuilder()
                parts.forEachIndexed { index, part ->
                    if (index == 1) {
                        val spannableString = SpannableString(part)
                        spannableString.setSpan(ForegroundColorSpan(getColor(R.color.name_color_BA4326)), 0, spannableString.length, 33)
                        builder.append(spannableString)
                    } else {
                        builder.append(part)
                    }
                }
                yunMuSyllables.add(builder)
            }
            val faYin1 = bean.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.faYin
            val yunMuList = mutableListOf<NameYinLvWordBean>()
            getActivity()?.let {
                yunMuList.add(
                    NameYinLvWordBean(
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_name)),
                        SpannableStringBuilder(it.getString(R.string.name_yinlv_pinyin)),
                        it.getString(R.string.name_yunmu_yinlv)
                    )
                )
            }
            // As with the initials, yunMuSyllables and name are indexed by faYin1's positions.
            for (i in faYin1.indices) {
                val spannableString = SpannableString(name[i].toString())
                spannableString.setSpan(ForegroundColorSpan(getColor(R.color.name_color_BA4326)), 0, spannableString.length, 33)
                yunMuList.add(NameYinLvWordBean(SpannableStringBuilder(spannableString), yunMuSyllables[i], faYin1[i]))
            }
            val dec2 = bean.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.analyzeContent.dec
            val yunMuBuilder = StringBuilder()
            dec2.forEachIndexed { index, line ->
                if (index != dec2.size - 1) {
                    yunMuBuilder.append(line)
                    yunMuBuilder.append("\n")
                } else {
                    yunMuBuilder.append(line)
                }
            }
            // Set before the rows callback, mirroring the order of the tone and initials sections.
            yunMuFenXiContent.value = SpannableStringBuilder(yunMuBuilder)
            yunMuBeanDataCallback?.invoke(yunMuList)
        }
    }
}
