/*
 * Turns the core name service's three-talents/five-grids analysis of one name into values for the
 * UI. The caller sets mNameDisplayBean and, if it wants the configuration text,
 * sanCaiPeizhiCallback, and then calls loadData. The service reply is split into several LiveData
 * fields and one callback. Two texts have their 【】 brackets removed. The name-grid list is cut
 * into a plain first entry and colour-styled title/content text built from the other entries.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.NameSanCaiWuGeBean
import com.talvavan.service.manager.ServiceManager
import oms.mmc.fast.vm.BaseViewModel

class NameSanCaiWuGeViewModel : BaseViewModel() {
    // 传入的姓名信息
    var mNameDisplayBean: NameBean? = null

    // 三才吉凶
    val sanCaiJixiong = MutableLiveData<String>()
    // 三才配置回调
    var sanCaiPeizhiCallback: ((String) -> Unit)? = null
    // 名格简批
    val mingGeJianPiContent1 = MutableLiveData<String>()
    /**
     * Holds every name-grid entry after the first. Each "title：content" entry gets the two colours
     * from resources.
     */
    val mingGeJianPiContent2 = MutableLiveData<SpannableStringBuilder>()

    // 三才基础运势
    val sanCaiBaseYunShiContent = MutableLiveData<String>()

    // 三才成功人生运势
    val sanCaiSuccessYunShiContent = MutableLiveData<String>()

    // 三才人际关系运势
    val sanCaiRenJiYunShiContent = MutableLiveData<String>()

    // 三才性格结构运势
    val sanCaiXingGeYunShiContent = MutableLiveData<String>()

    /**
     * 请求三才五格基础数据
     */
    fun loadData() {
        // If the service is null, nothing is requested and no LiveData changes. If
        // mNameDisplayBean is null, Kotlin's toString on the null value sends the literal text
        // "null" for both names.
        val coreService = ServiceManager.getInstance().coreNameService
        if (coreService != null) {
            // getActivity() is cast to Activity without a null check. The reply arrives in the
            // trailing lambda, and a null reply updates nothing.
            coreService.getSanCaiWuGe(
                getActivity() as Activity,
                mNameDisplayBean?.familyNamesString.toString(),
                mNameDisplayBean?.givenNamesString.toString()
            ) { resp ->
                if (resp != null) {
                    // Every non-null reply is treated as a NameSanCaiWuGeBean.
                    val sanCaiWuGeBean: NameSanCaiWuGeBean = resp as NameSanCaiWuGeBean

                    // 三才吉凶
                    val sanCaiJiXiong =
                        sanCaiWuGeBean.sanCaiAnalysis.jiXiongFenXi.content.replace("】", "")
                            .replace(
                                "【", ""
                            )
                    // For example, "【大吉】" becomes "大吉".
                    sanCaiJixiong.value = sanCaiJiXiong
                    // 三才配置
                    val sanCaiPeizhi =
                        sanCaiWuGeBean.sanCaiAnalysis.sanCaiPeiZhi.content.replace("】", "")
                            .replace("【", "")
                    // Unlike the other results, this text goes only to the callback. A listener
                    // assigned after the reply arrives never sees it.
                    sanCaiPeizhiCallback?.invoke(sanCaiPeizhi)
                        // 名格简批
                    val mingGeJianPi = sanCaiWuGeBean.sanCaiAnalysis.mingGeJianPi.content
                    // 格式一
                    val mingGeJianPiList1 = mutableListOf<String>()
                    // With entries ["A","B","C"], content1 becomes "A" and the list becomes
                    // ["B","C"]. index - 1 always equals the list's current size, so add only
                    // appends. An empty source list leaves content1 unchanged.
                    for ((index, str) in mingGeJianPi.withIndex()) {
                        if (index == 0) {
                            // 将第一条添加到mingGeJianPiContent1中
                            mingGeJianPiContent1.value = mingGeJianPi[index]
                        } else {
                            // The list keeps the source order, starting from the second entry.
                            mingGeJianPiList1.add(index - 1, str)
                        }
                    }
                    // 格式二
                    val spannableBuilder = SpannableStringBuilder()
                    for ((index, str) in mingGeJianPiList1.withIndex()) {
                        // The split uses the full-width colon. "天格：木" gives the title "天格" and the
                        // content "木". Any text after a second colon is dropped.
                        val listStr = str.split("：")
                        if (listStr.size >= 2) {
                            val titleStr = listStr[0]
                            val spannableTitle = SpannableString(titleStr)
                            // The colour span is built only when getActivity() and its resources
                            // are non-null.
                            val colorSpanTitle =
                                getActivity()?.resources?.let {
                                    android.text.style.ForegroundColorSpan(
                                        it.getColor(R.color.name_color_213148)
                                    )
                                }
                            spannableTitle.setSpan(
                                colorSpanTitle,
                                0,
                                spannableTitle.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The content part is styled the same way as the title, with its own
                            // colour.
                            val contentStr = listStr[1]
                            val spannableContent = SpannableString(contentStr)
                            val colorSpanContent =
                                getActivity()?.resources?.let {
                                    android.text.style.ForegroundColorSpan(
                                        it.getColor(R.color.nameTextColor2)
                                    )
                                }
                            spannableContent.setSpan(
                                colorSpanContent,
                                0,
                                spannableContent.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // 为最后一条不添加换行
                            if (index != mingGeJianPiList1.size - 1) {
                                // Every entry except the last is followed by a blank line, so the
                                // built text has no trailing break.
                                spannableBuilder
                                    .append(spannableTitle)
                                    .append("\n\n")
                                    .append(spannableContent)
                                    .append("\n\n")
                            } else {
                                spannableBuilder
                                    .append(spannableTitle)
                                    .append("\n\n")
                                    .append(spannableContent)
                            }
                        } else {
                            // An entry without a colon is appended unstyled and with no line
                            // break, so the next entry follows it directly.
                            spannableBuilder.append(listStr[0])
                        }
                    }
                    // If there are no entries after the first, an empty builder is posted.
                    mingGeJianPiContent2.value = spannableBuilder

                    // 三才基础运势
                    sanCaiBaseYunShiContent.value =
                        sanCaiWuGeBean.sanCaiAnalysis.jiChuYunYingXiang.content

                    // 三才成功运势
                    sanCaiSuccessYunShiContent.value =
                        sanCaiWuGeBean.sanCaiAnalysis.chengGongYunYingXiang.content

                    // 三才人际运势
                    sanCaiRenJiYunShiContent.value =
                        sanCaiWuGeBean.sanCaiAnalysis.renJiGuanXiYingXiang.content

                    // 三才性格运势
                    sanCaiXingGeYunShiContent.value =
                        sanCaiWuGeBean.sanCaiAnalysis.xingGeYingXiang.content
                }
            }
        }
    }
}
