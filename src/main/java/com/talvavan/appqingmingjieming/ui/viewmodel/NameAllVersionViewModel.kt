/*
 * Loads this page's ad content and hands it to the base page. It wraps the callback-based
 * BCDataResp.getBCData call, made with pageId, the login token and the BCConfig.IS_TEST flag, as a
 * suspending call. It then copies every returned item into list and passes that list to
 * handleData.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import com.velviria.talvavan.login.core.LoginMsgHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdDataModel

class NameAllVersionViewModel : BaseBCPageViewModel() {
    var pageId = ""
    private var isDataLoading = false
    private var list = mutableListOf<Any>()
    override fun onLoadData(recyclerView: RefreshLayout, currentPage: Int) {
        // isDataLoading is set before the coroutine starts and cleared only after handleData, so
        // any call made while a request is still running returns at once.
        if (isDataLoading) return // 防止重复加载
        isDataLoading = true

        doUILaunch {
            val bcDataModel = async { requestAdData() }.await()
            list.clear()
            // If the model or its data is null or empty, list stays cleared and handleData
            // receives an empty list.
            bcDataModel?.data?.takeIf { it.isNotEmpty() }?.forEach {
                when (it.flag) {
                    else -> {
                        list.add(it)
                    }

                }
            }
            handleData(list)
            isDataLoading = false
        }
    }
    private suspend fun requestAdData(): AdDataModel? {
        // The callback resumes the coroutine with whatever model it gets, so null reaches the
        // caller unchanged.
        return suspendCancellableCoroutine { continuation ->
            BCDataResp.getBCData(BCConfig.IS_TEST,
                pageId,
                LoginMsgHandler.getMsgHandler().token,
                !BCConfig.IS_TEST) { model ->
                continuation.resume(model)
            }
        }
    }
}
