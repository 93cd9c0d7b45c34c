/*
 * Requests a sound-and-tone analysis of a name and turns the NameAnalysisDataBean reply into three
 * tables and three text blocks. requestYinLvFenXi builds the full name from nameBean or, failing
 * that, from userCase. It sends that name with birthday, gender and given-name length to the core
 * name service, whose callback runs handleYinLvResult. That handler sets yinLvSummary,
 * yinLvAnalysis, shengMuAnalysis and yunMuAnalysis. It then passes the row lists to yinLvCallback,
 * shengMuCallback and yunMuCallback, in that order. Each table starts with a header row and then
 * has one row per character of the name.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.NameAnalysisDataBean
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.NameYinLvWordBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.service.manager.ServiceManager
import oms.mmc.fast.base.extensions.getColor
import oms.mmc.fast.vm.BaseViewModel

/**
 * @desc：音律测试结果
 */
class NameYinLvViewModel : BaseViewModel() {
    var nameBean: NameBean? = null
    /**
     * Supplies the fallback name when nameBean is absent; its birthday and gender are always what
     * gets sent.
     */
    var userCase: UserCaseBean? = null
    /**
     * Each of these three receives a finished row list; nothing is delivered while a callback is
     * unset.
     */
    var yinLvCallback: ((List<NameYinLvWordBean>) -> Unit)? = null
    var shengMuCallback: ((List<NameYinLvWordBean>) -> Unit)? = null
    var yunMuCallback: ((List<NameYinLvWordBean>) -> Unit)? = null


    val yinLvAnalysis = MutableLiveData<SpannableStringBuilder>()
    val yinLvSummary = MutableLiveData<String>()
    val shengMuAnalysis = MutableLiveData<SpannableStringBuilder>()


    val yunMuAnalysis = MutableLiveData<SpannableStringBuilder>()

    /**
     * 请求音律分析
     */
    fun requestYinLvFenXi() {
        val services = ServiceManager.getInstance().getCoreNameService()
        var username = nameBean?.familyNamesString + nameBean?.givenNamesString
        // Concatenating two null strings in Kotlin yields "nullnull", so this check notices a
        // missing nameBean and rebuilds the name from userCase.
        if (username.contains("null")) {
            username = userCase?.name?.familyName + userCase?.name?.givenName
        }

        // Uses the given-name length of whichever source is chosen, and 2 when that given name is
        // null. For a two-character given name this sends 2.
        val length = if (nameBean != null) {
            nameBean?.givenNamesString?.length ?: 2
        } else {
            userCase?.name?.givenName?.length ?: 2
        }

        services?.getYinLvFenXi(
            username, userCase?.birthday?.apiFormat3, userCase?.gender?.httpParams, length, 0
        ) {
            handleYinLvResult(it)
        }
    }

    //处理名字音律数据
    private fun handleYinLvResult(o: Any?) {
        // The reply must be a non-null NameAnalysisDataBean; any other value makes this cast
        // throw.
        val result = o as NameAnalysisDataBean


        //音律分析
        val analyzeContent = result.ziXingYinYi.yinLvContent.dec.analyzeContent

        yinLvSummary.setValue(analyzeContent.dec)


        // Rebuilt with the same rule as the request, so character positions match the name that
        // was analysed.
        var username = nameBean?.familyNamesString + nameBean?.givenNamesString
        if (username.contains("null")) {
            username = userCase?.name?.familyName + userCase?.name?.givenName
        }

        //取到每一个字的音律对比
        val pySyllable = result.ziXingYinYi.yinLvContent.dec.pinYi
        //获取到每一个字的音调
        val ydSyllable = result.ziXingYinYi.yinLvContent.dec.yinDiaoZuHeContent.dec.yinDiao
        val syllableValue = mutableListOf<NameYinLvWordBean>()
        // The header row is added only when a context exists. Without one, the table holds just
        // the per-character rows.
        getContext()?.run {

            syllableValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(getString(R.string.name_yinlv_name)),
                    SpannableStringBuilder(getString(R.string.name_yinlv_pinyin)),
                    getString(R.string.name_yinlv),
                )
            )
        }
        // Rows are positional: row i pairs username[i] with pySyllable[i] and ydSyllable[i],
        // family name first.
        pySyllable.forEachIndexed { index, list ->

            var yinLv = SpannableString(username[index].toString())
            yinLv.setSpan(
                ForegroundColorSpan(getColor(R.color.name_color_BA4326)),
                0,
                yinLv.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //名字的字显示颜色


            syllableValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(yinLv),
                    SpannableStringBuilder(pySyllable[index]),
                    ydSyllable[index]
                )
            )

        }

        val tempContent = result.ziXingYinYi.yinLvContent.dec.yinDiaoZuHeContent.dec.analyzeContent.dec
        val yinlv=SpannableStringBuilder()
        // Pieces are appended with no separator, unlike the newline-joined consonant and vowel
        // texts below.
        tempContent.forEachIndexed { index,itemStr->
            yinlv.append(itemStr)
        }
        yinLvAnalysis.setValue(yinlv)
        // Runs after yinLvAnalysis is set, so the text and the table are both current when the
        // table arrives.
        yinLvCallback?.invoke(syllableValue)


        //声母音律数据处理

        val shengMuLv = result.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.syllable

        val shengMuYinLvList = mutableListOf<SpannableStringBuilder>()
        // In each syllable's parts, position 0 is coloured and the rest are plain. For parts [zh,
        // ang], zh is coloured and ang is not.
        shengMuLv.forEach {
            val ssb = SpannableStringBuilder()
            it.forEachIndexed { i, zi ->
                if (i == 0) {
                    val spannableString = SpannableString(zi)
                    val colorSpan = ForegroundColorSpan(getColor(R.color.name_color_BA4326))
                    spannableString.setSpan(
                        colorSpan,
                        0,
                        spannableString.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(spannableString)
                } else {
                    ssb.append(zi)
                }

            }
            shengMuYinLvList.add(ssb)
        }

        val shengMuValue = mutableListOf<NameYinLvWordBean>()
        val shengMuPianYi =
            result.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.faYin


        getContext()?.run {

            shengMuValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(getString(R.string.name_yinlv_name)),
                    SpannableStringBuilder(getString(R.string.name_yinlv_pinyin)),
                    getString(R.string.name_shenmu_yinlv)
                )
            )
        }


        // Row i pairs username[i] with the coloured syllable at index i and the faYin entry at
        // index i.
        shengMuPianYi.forEachIndexed { index, zuHeWorkBean ->
            var newZi = SpannableString(username[index].toString())
            newZi.setSpan(
                ForegroundColorSpan(getColor(R.color.name_color_BA4326)),
                0,
                newZi.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //名字的字显示颜色
            shengMuValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(newZi),
                    shengMuYinLvList[index],
                    zuHeWorkBean
                )
            )
        }


        val shengmuAnalyzeContent =
            result.ziXingYinYi.yinLvContent.dec.shengMuZuHeContent.dec.analyzeContent.dec
        val sb = StringBuilder()
        // Items are joined with a newline between them and none at the end, so [a, b, c] becomes
        // "a\nb\nc".
        shengmuAnalyzeContent.forEachIndexed { index, item ->
            sb.append(item)
            if (index != shengmuAnalyzeContent.size - 1) {
                sb.append("\n")
            }
        }
        shengMuAnalysis.setValue(SpannableStringBuilder(sb))


        shengMuCallback?.invoke(shengMuValue)


        //韵母对比处理

        val yunMuLv = result.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.syllable

        val yunMuYinLvList = mutableListOf<SpannableStringBuilder>()
        // Same build as the consonant syllables, except the part at position 1 is coloured. Parts
        // [zh, ang] give plain zh and coloured ang, and a single-part syllable gets no colour.
        yunMuLv.forEach {
            val ssb = SpannableStringBuilder()
            it.forEachIndexed { i, zi ->
                if (i == 1) {
                    val spannableString = SpannableString(zi)
                    val colorSpan = ForegroundColorSpan(getColor(R.color.name_color_BA4326))
                    spannableString.setSpan(
                        colorSpan,
                        0,
                        spannableString.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.append(spannableString)

                } else {
                    ssb.append(zi)
                }

            }
            yunMuYinLvList.add(ssb)
        }


        val yunMuValue = mutableListOf<NameYinLvWordBean>()

        val yunmuPy = result.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.faYin


        getContext()?.run {

            yunMuValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(getString(R.string.name_yinlv_name)),
                    SpannableStringBuilder(getString(R.string.name_yinlv_pinyin)),
                    getString(R.string.name_yunmu_yinlv)
                )
            )
        }

        // Row i pairs username[i] with the coloured syllable at index i and the faYin entry at
        // index i.
        yunmuPy.forEachIndexed { index, zuHeWorkBean ->
            var newZi = SpannableString(username[index].toString())
            newZi.setSpan(
                ForegroundColorSpan(getColor(R.color.name_color_BA4326)),
                0,
                newZi.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //名字的字显示颜色
            yunMuValue.add(
                NameYinLvWordBean(
                    SpannableStringBuilder(newZi),
                    yunMuYinLvList[index],
                    zuHeWorkBean
                )
            )
        }

        val yunmuAnalyzeContent =
            result.ziXingYinYi.yinLvContent.dec.yunMuZuHeContent.dec.analyzeContent.dec


        val sb2 = StringBuilder()
        // Joined like the consonant text: a newline between items, none after the last.
        yunmuAnalyzeContent.forEachIndexed { index, item ->
            sb2.append(item)
            if (index != yunmuAnalyzeContent.size - 1) {
                sb2.append("\n")
            }
        }
        yunMuAnalysis.setValue(SpannableStringBuilder(sb2))

        // Called last, after all three text LiveData values and the other two tables have been
        // delivered.
        yunMuCallback?.invoke(yunMuValue)
    }
}
