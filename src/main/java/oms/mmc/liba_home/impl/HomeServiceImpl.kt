/*
 * Routed home service that refreshes tool purchase state and free-use counts around login and
 * logout. On login it binds the current user id to the pay account, then asks for not-synced
 * records, and only that second request's callback reruns the paid-tool initialization.
 * Free-function counts are refreshed after both requests are issued, not from their callbacks.
 * Logout performs the same paid-tool reset and count refresh without any account sync.
 */
package oms.mmc.liba_home.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvavan.pay.http.PayRequest
import com.talvavan.service.name.liba_home.HomeService
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.liba_pay.repository.PayRepository
import oms.mmc.util.L

@Route(path = "/liba_home/main")
class HomeServiceImpl : HomeService {

    override fun init(context: Context) {
    }

    override fun initShiCiQiMingToolsPaid() {
        // Unlock status is cleared before the pay record is requested again, so state from the
        // previous session is dropped first.
        UnlockManager.instance.resetAllUnlockStatus()
        PayRepository().getToolsPayRecord()
    }

    override fun getFreeFunctionRemainCount() {
        // Each remaining count is stored under its FreeFuncType's API parameter: name_analysis
        // under FUNC_NAME_ANALYSIS and repetition under FUNC_REPEAT.
        NameRepository().getToolsRemainCount({ remain ->
           ToolsCountManager.instance.putCount(FreeFuncType.FUNC_NAME_ANALYSIS.paramsForApi, remain.name_analysis)
           ToolsCountManager.instance.putCount(FreeFuncType.FUNC_REPEAT.paramsForApi, remain.repetition)
       })
    }

    override fun shiCiQiMingLoginSuccess(context: Context) {
        val userId = LoginMsgHandler.getMsgHandler().userId
        // This callback only logs success or failure; its result does not gate the calls that
        // follow.
        PayRequest.reqBindAccount(
            context,
            this::class.java.simpleName,
            userId
        ) { isSuccess ->
            if (isSuccess) L.e("同步成功")
            else L.e("同步失败")
        }
        // Purchase state is reloaded from this callback, so it happens only when the not-synced
        // request answers.
        PayRequest.reqNotSyncCount(context, this::class.java.simpleName) {
            initShiCiQiMingToolsPaid()
        }
        getFreeFunctionRemainCount()
    }

    override fun shiCiQiMingLoginOut() {
        initShiCiQiMingToolsPaid()
        getFreeFunctionRemainCount()
    }
}
