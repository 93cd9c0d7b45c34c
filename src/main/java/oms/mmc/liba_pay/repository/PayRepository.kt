/*
 * Fetches the user's purchase records in the tools category and turns each purchased service into
 * an unlock flag in UnlockManager. getToolsPayRecord sends the request with the device id and,
 * when the user is logged in, the user id. Its callback walks through the records and their
 * services and matches each service name against the service types in PayPointInfo. It then sets
 * the matching flag to whether that service has not yet expired. Services missing from the
 * response leave their flags unchanged.
 */
package oms.mmc.liba_pay.repository

import com.talvavan.lib.base.BaseApplication
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.talvavan.login.core.LoginMsgHandler
import javax.inject.Inject
import javax.inject.Singleton
import oms.mmc.liba_pay.manager.PayPointInfo
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.util.DeviceIDUtil

@Singleton
class PayRepository @Inject constructor(
) {

    fun getToolsPayRecord() {
        // A user who is not logged in sends an empty user id, so the device id is the only
        // identifier in the request.
        val userId: String = if (LoginMsgHandler.getMsgHandler().isLogin()) LoginMsgHandler.getMsgHandler().getUserId() else ""
        PayRequest.reqRecords(BaseApplication.getApplication(), javaClass.simpleName,
            DeviceIDUtil.getUniqueId(BaseApplication.getApplication()), userId, "tools", "user", 1, 100) { data -> handleReqToolsPayRecord(data) }
    }

    /**
     * A null result, null list or empty list returns without changing any flag.
     */
    private fun handleReqToolsPayRecord(data: ResultModel<RecordModel>?) {
        data?.let { resultModel ->
            resultModel.list?.let {
                if (it.isEmpty()) {
                    return
                }
                it.forEach { recordModel ->
                    recordModel.services?.let { serviceModels ->
                        if (serviceModels.list?.isNotEmpty() == true && serviceModels.list!!.size > 0) {
                            // If the same service name shows up in more than one record, the last
                            // one processed sets the flag, so its expiry decides the result.
                            serviceModels.list!!.forEach { serviceModel ->
                                val timeAvailable = judgeTimeAvailable(serviceModel.expiredAt)
                                // Names that match no branch are ignored.
                                when (serviceModel.name) {
                                    PayPointInfo.PAY_SERVICE_TYPE_NAME_DEEP_ANALYSIS -> {
                                        UnlockManager.instance.setUnlockNameDeepAnalysis(timeAvailable)
                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_POPULAR -> {
                                        UnlockManager.instance.setUnlockPopular(timeAvailable)

                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_SUPER_SELECT -> {
                                        UnlockManager.instance.setUnlockSuperSelect(timeAvailable)

                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_NICK_NAME -> {
                                        UnlockManager.instance.setUnlockNickName(timeAvailable)
                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_REPEAT -> {
                                        UnlockManager.instance.setUnlockRepeat(timeAvailable)
                                    }
                                    // Both GuoXue branches set true without checking expiry,
                                    // unlike every other branch.
                                    PayPointInfo.PAY_SERVICE_TYPE_GUOXUE_MALE -> {
                                        UnlockManager.instance.setUnlockGuoXueMale(true)
                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_GUOXUE_FEMALE -> {
                                        UnlockManager.instance.setUnlockGuoXueFeMale(true)
                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_NAME_ANALYSIS -> {
                                        UnlockManager.instance.setUnlockNameAnalysis(timeAvailable)
                                    }
                                    PayPointInfo.PAY_SERVICE_TYPE_VIP -> {
                                        UnlockManager.instance.setIsBuyVip(timeAvailable)

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //判断权限过期时间是否可用
    private fun judgeTimeAvailable(expiredAt: Long): Boolean {
        // expiredAt is in seconds and is scaled to milliseconds before the comparison; for
        // example, 5 becomes 5000 ms, which is in the past, so the result is false. An expiry
        // equal to the current time counts as expired.
        return expiredAt * 1000 > System.currentTimeMillis()
    }
}
