/*
 * Loads the MingGe home page by fetching the ad block list and the current contact together. The
 * contact is attached to the block flagged as the user message, and the combined list is passed to
 * the base page through handleData. A dedicated binder is registered and chosen for that block so
 * it can render the contact. A loading flag lets only one load run at a time.
 */
package oms.mmc.app.eightcharacters.viewmodel

import androidx.fragment.app.FragmentActivity
import com.drakeet.multitype.ItemViewDelegate
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KClass
import oms.mmc.app.eightcharacters.adapter.BaziTopUserMessageBinder
import oms.mmc.app.eightcharacters.tools.UserTools
import oms.mmc.bcdialog.config.BCConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdDataModel

/**
 * 命盘的ViewModel
 */
class MingGeHomeViewModel : BaseBCPageViewModel() {
    /**
     * This list is reused for every load: it is cleared and refilled each time, and handleData
     * receives this same instance.
     */
    private val list = mutableListOf<Any>()
    override fun registerBinders(
        activity: FragmentActivity,
        list: MutableList<ItemViewDelegate<AdBlockModel, *>>
    ) {
        list.add(BaziTopUserMessageBinder(activity))
    }

    override fun getBinderClass(item: AdBlockModel): KClass<out ItemViewDelegate<AdBlockModel, *>> {
        val kc = super.getBinderClass(item)
        // Only blocks with layoutType 6 and the USER_MESSAGE flag get the user-message binder; all
        // other blocks keep the binder chosen by the base class.
        return if (item.layoutType == 6 && item.flag == USER_MESSAGE) {
            BaziTopUserMessageBinder::class
        } else {
            kc
        }
    }

    private var isDataLoading = false
    override fun onLoadData(recyclerView: RefreshLayout, currentPage: Int) {
        // A call that arrives while a load is running returns at once and starts no new requests.
        if (isDataLoading) return
        isDataLoading = true
        doUILaunch {
            val bzUserContent = async {
                requestBzData()
            }
            val blockAd = async {
                requestAdData()
            }
            val awaitBzUserContent = bzUserContent.await()
            val awaitBlockAD = blockAd.await()
            list.clear()
            // A null or empty ad response leaves the list empty, so handleData gets an empty list.
            if (null != awaitBlockAD && awaitBlockAD.data.isNotEmpty()) {
                awaitBlockAD.data.forEach { mod ->
                    if (mod.flag == USER_MESSAGE)
                        mod.ext = awaitBzUserContent
                    list.add(mod)
                }
            }
            handleData(list)


            isDataLoading = false

        }
    }

    /**
     * Wraps the callback-based getBCData as a suspend call that resumes with whatever model the
     * callback delivers.
     */
    private suspend fun requestAdData(): AdDataModel? =
        suspendCancellableCoroutine { cont ->
            BCDataResp.getBCData(
                BCConfig.IS_TEST, "89", LoginMsgHandler.getInstance().token,
                !BCConfig.IS_TEST
            ) {
                cont.resume(it)
            }
        }

    companion object {
        const val USER_MESSAGE = "bz_top_user_message"
        const val BANNER = "home_banner"
    }

    private suspend fun requestBzData(): ContactWrapper? =
        suspendCancellableCoroutine { cont ->
            cont.resume(UserTools.getCurrentContact(getActivity()))
        }

}
