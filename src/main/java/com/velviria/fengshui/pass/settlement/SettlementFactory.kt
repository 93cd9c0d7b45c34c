/*
 * Maps a settlement type key to the matching service from ServiceManager's naming service for the
 * given user; any other type yields null.
 */
package com.velviria.fengshui.pass.settlement

import com.talvavan.service.manager.ServiceManager
import com.talvavan.service.name.settlement.impl.ISettlement

class SettlementFactory {

    /**
     * A new lookup happens on every call; SettlementManager caches the result per user and type.
     */
    fun createSettlement(type: String, userId: String): ISettlement? {
        val settlement = when (type) {
            "tuijianqiming" -> ServiceManager.getInstance().getQiMingJieMingService().getNameTuiJian(userId)
            "jixiangqiming" -> ServiceManager.getInstance().getQiMingJieMingService().getNameTianJiang(userId)
            "zixuanqiming" -> ServiceManager.getInstance().getQiMingJieMingService().getNameDaJi(userId)
            else -> null
        }
        return settlement
    }


}
