/*
 * Fetches a name analysis for the names in nameBean and splits the returned NameSanCaiWuGeBean
 * into LiveData values for the screen. Set nameBean before calling requestSanCaiWuGe. That method
 * asks the core name service and hands its reply to handleSanCaiResult. handleSanCaiResult strips
 * bracket characters from two texts, sends one of them to peiZhiCallback, and rebuilds the
 * mingGeJianPi list as a title plus one coloured SpannableStringBuilder. The remaining sections
 * are published as plain strings.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean
import com.talvavan.service.manager.ServiceManager
import oms.mmc.fast.vm.BaseViewModel

class NameSanCaiViewModel : BaseViewModel() {
    /**
     * If this is null, both names are sent as the text "null", because toString on a null String?
     * returns "null".
     */
    var nameBean: NameBean? = null

    val jiXiongAnalysis = MutableLiveData<String>()
    /**
     * Called directly with the configuration text rather than through LiveData, so nothing is
     * delivered while it is unset.
     */
    var peiZhiCallback: ((String) -> Unit)? = null

    /*新的名格鉴劈数据处理*/
    val mingGeJianPiTitle = MutableLiveData<String?>()
    /**
     * Kept private and exposed as the same object through mingGeJianPi2, so a value set through
     * either reaches every observer.
     */
    private val mingGeJianPi = MutableLiveData<SpannableStringBuilder>()


    val mingGeJianPi2: MutableLiveData<SpannableStringBuilder>
        get() = mingGeJianPi
    val jiChuYunYing = MutableLiveData<String>()
    val chengGongYunYing = MutableLiveData<String>()
    val renJiGuanXi = MutableLiveData<String>()

    private val xingGeYingXiang = MutableLiveData<String>()
    val xingGeYingXiang2: MutableLiveData<String>
        get() = xingGeYingXiang

    /**
     * A null reply returns before any LiveData is touched, so observers keep their previous
     * values. Any other value must be a NameSanCaiWuGeBean, or the cast throws.
     */
    private fun handleSanCaiResult(o: Any?) {
        if (o == null) return
        val it = o as NameSanCaiWuGeBean
        val content = it.sanCaiAnalysis.jiXiongFenXi.content
        jiXiongAnalysis.setValue(content.replace("】", "").replace("【", ""))

        val sanCaiPeiZhi = it.sanCaiAnalysis.sanCaiPeiZhi.content
        peiZhiCallback?.invoke(sanCaiPeiZhi.replace("】", "").replace("【", ""))/*新的名格鉴劈数据处理*/

        val content2 = it.sanCaiAnalysis.mingGeJianPi.content

        // 第一条作为标题，其余为鉴劈内容
        val list = mutableListOf<String>()
        // Entry 0 becomes the title and later entries shift down one place. For content [t, a, b],
        // the title is t and list is [a, b]. An empty content sets no title and leaves list empty.
        for ((k, v) in content2.withIndex()) {
            if (k == 0) {
                mingGeJianPiTitle.setValue(content2[k])
            } else {
                list.add(k - 1, v)
            }
        }


        var spannableString: SpannableString
        val spannableStringBuilder = SpannableStringBuilder()
        for ((index, value) in list.withIndex()) {
            // Only the first two parts of the split are used. For "A：B", A and B get different
            // colours and are joined with a blank line, and a blank line also separates entries
            // except after the last. An entry with no colon is appended plain, with no separator.
            val split = value.split("：")
            if (split.size >= 2) {
                spannableString = SpannableString(split[0]) // 文本内容
                spannableString.setSpan(
                    getContext()?.resources?.let { res -> ForegroundColorSpan(res.getColor(R.color.name_color_213148)) },
                    0,
                    spannableString.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val spannableString2 = SpannableString(split[1]) // 文本内容

                spannableString2.setSpan(
                    getContext()?.resources?.let { res -> ForegroundColorSpan(res.getColor(R.color.nameTextColor2)) },
                    0,
                    spannableString2.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (index != list.size - 1) {
                    spannableStringBuilder.append(spannableString).append("\n\n")
                        .append(spannableString2).append("\n\n")
                } else
                    spannableStringBuilder.append(spannableString).append("\n\n")
                        .append(spannableString2)
            } else {
                spannableStringBuilder.append(split[0])
            }

        }

        // setValue is the main-thread LiveData setter, so the service callback has to arrive on
        // the main thread.
        mingGeJianPi2.setValue(spannableStringBuilder)


        jiChuYunYing.setValue(it.sanCaiAnalysis.jiChuYunYingXiang.content)
        chengGongYunYing.setValue(it.sanCaiAnalysis.chengGongYunYingXiang.content)
        renJiGuanXi.setValue(it.sanCaiAnalysis.renJiGuanXiYingXiang.content)
        xingGeYingXiang2.setValue(it.sanCaiAnalysis.xingGeYingXiang.content)

    }

    fun requestSanCaiWuGe() {
        // Returns without a request, and without any LiveData update, when the core name service
        // is unavailable.
        val service = ServiceManager.getInstance().getCoreNameService() ?: return

        service.getSanCaiWuGe(getContext() as Activity?,
            nameBean?.familyNamesString.toString(),
            nameBean?.givenNamesString.toString()) { handleSanCaiResult(it) }
    }
}
