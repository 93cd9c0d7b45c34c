/*
 * Builds a page from ad blocks and gives the vaccines block its own binder. Each load fetches ad
 * data and the vaccines list at the same time and waits for both. It then attaches the vaccines
 * list to the block flagged VACCINES_RV and passes the rebuilt list to handleData. A loading flag
 * drops repeated load requests while one is running.
 */
package com.velviria.name.vaccines.viewmodel

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.name.vaccines.bean.VaccinesData
import com.velviria.name.vaccines.repository.VaccinesRepository
import com.velviria.name.vaccines.ui.adapter.VaccinesRvBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

class VaccinesViewModel : BaseBCPageViewModel() {

    /**
     * Set before the coroutine launches and cleared only at the end of it, so overlapping
     * refreshes do not start a second fetch.
     */
    private var isDataLoading = false
    override fun registerBinders(
        activity: FragmentActivity,
        list: MutableList<ItemViewDelegate<AdBlockModel, *>>
    ) {
        list.add(VaccinesRvBinder())
    }

    override fun getBinderClass(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        val moreClassLinker = super.getBinderClass(item)
       // Layout type 6 with the vaccines flag maps to VaccinesRvBinder, and every other block
       // keeps the base class's choice.
       return if (6 == item.layoutType && VACCINES_RV == item.flag) {
            VaccinesRvBinder::class
        }else{
            moreClassLinker
        }

    }
    private val list = mutableListOf<Any>()
    override fun onLoadData(recyclerView: RefreshLayout, currentPage: Int) {
        if(isDataLoading){
            return
        }
        isDataLoading = true
        doUILaunch {

            // Both requests start before either is awaited, so they run in parallel.
            val adDeferred = async {  requestAdData()  }
            val vacList = async {  requestVaccinesData() }
            val vaccinesData = vacList.await()
            val adData = adDeferred.await()
            // The shared list is cleared and refilled on every load, so a null or empty ad
            // response hands handleData an empty list.
            list.clear()
            if(null!=adData && adData.data.isNotEmpty()){
                val data = adData.data
                for (adBlockModel:AdBlockModel in data){
                    // the vaccines block carries the vaccines list as its extra data
                    if(VACCINES_RV == adBlockModel.flag){
                        adBlockModel.ext = vaccinesData
                    }
                    list.add(adBlockModel)
                }
            }
            handleData(list)
            isDataLoading = false
        }
    }

    private suspend fun requestVaccinesData(): List<VaccinesData> =
        suspendCancellableCoroutine {
            VaccinesRepository.getVaccinesData({ cacheData ->
                it.resume(cacheData)
            }, { _ -> it.resume(emptyList()) })
        }

    private suspend fun requestAdData(): AdDataModel? {
        return suspendCancellableCoroutine {
            // Resumes with whatever the callback passes, which may be null.
            BCDataResp.getBCData(
                BCConfig.IS_TEST,
                "92",
                LoginMsgHandler.getMsgHandler().token,
                !BCConfig.IS_TEST
            ) { cacheData -> it.resume(cacheData) }
        }
    }

    companion object {
        const val VACCINES_RV = "vaccines_rv"
    }
}
