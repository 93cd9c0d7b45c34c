/*
 * Process-wide singleton that caches ISettlement instances per user and type and keeps them in
 * step with the records held by OrderRecordManager. init fetches records with a forced refresh and
 * fetches again whenever the network comes back. Logout, local unlock and manual reload each call
 * a different OrderRecordManager operation. Every record callback goes to all cached settlements
 * through notifyAllRecordChange. All these calls share one SettlementState, created on first use.
 */
package com.velviria.fengshui.pass.settlement

import androidx.fragment.app.FragmentActivity
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.model.RecordModel
import com.talvavan.service.name.settlement.OrderRecordManager
import com.talvavan.service.name.settlement.impl.IPayCallback
import com.talvavan.service.name.settlement.impl.ISettlement
import com.talvavan.service.name.settlement.model.SettlementState
import oms.mmc.network.NetworkBinder

class SettlementManager {
    private val orderRecordManager by lazy { OrderRecordManager() }
    private val factory by lazy { SettlementFactory() }
    /**
     * Keys take the form "userId_type"; a value is null when the factory does not know the type.
     */
    private val settlements: MutableMap<String, ISettlement?> = mutableMapOf()
    private var state: SettlementState? = null
    private var networkObserver: NetworkBinder? = null

    companion object {
        private val instance = SettlementManager()

        @JvmStatic
        fun getInstance(): SettlementManager {
            return instance
        }
    }


    /**
     * The state is created only once, so forceRefresh and activity matter only on the first call;
     * later calls get the first activity's state.
     */
    private fun getOrCreateState(activity: FragmentActivity, forceRefresh: Boolean): SettlementState {
        if (state == null) {
            state = SettlementState(activity).apply {
                popupShown = false
                forced = forceRefresh
            }
        }
        return state!!
    }

    /**
     * 根据 forceRefresh 调用 fetchRecords 获取远程纪录
     */
    private fun getRemoteRecord(activity: FragmentActivity, forceRefresh: Boolean) {
        // 首次创建时设置是否强制刷新
        val state = getOrCreateState(activity, forceRefresh)
        orderRecordManager.fetchRecords(state) { records ->
            // 通知所有管理的订单，更新是否解锁属性值
            notifyAllRecordChange(records)
        }
    }


    /**
     * Null entries, from unknown types, are skipped.
     */
    private fun notifyAllRecordChange(records: List<RecordModel>) {
        for (settlement in settlements.values) {
            settlement?.notifyRecordChange(records)
        }
    }

    /**
     * 清空解绑刷新订单
     */
    fun exitLoginClearCache(activity: FragmentActivity) {
        val state = getOrCreateState(activity, false)
        orderRecordManager.reloadRecords(state) { records ->
            notifyAllRecordChange(records)
        }
    }

    private fun getSettlement(type: String, userId: String): ISettlement? {
        return getSettlementOrCreate(type, userId)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ISettlement> getSettlementOrCreate(type: String, userId: String): T {
        // Example: userId "u1" with type "jixiangqiming" gives the key "u1_jixiangqiming".
        // getOrPut treats a stored null as missing, so an unknown type calls the factory again on
        // each lookup.
        val key = "${userId}_$type"
        // 先从集合取实现类，如果为null重新从创建获取实现类
        return settlements.getOrPut(key) {
            factory.createSettlement(type, userId)
        } as T
    }


    fun pay(
        activity: FragmentActivity,
        type: String,
        userId: String,
        callback: IPayCallback,
        vararg extParams: Any
    ) {
        // isUnlocked first refreshes the settlement from the cached records, so this check
        // reflects the latest records fetched so far.
        val isUnlocked = isUnlocked(type, userId)
        if (!isUnlocked) {
            val settlement = getSettlement(type, userId)
            settlement!!.pay(activity, callback, extParams)
        } else {
            ToastUtil.showToast(activity, "请勿重复解锁")
        }
    }

    fun init(activity: FragmentActivity) { // 初次进入 forceRefresh=true
        getRemoteRecord(activity, true)

        // 绑定网络监听
        networkObserver = NetworkBinder(activity)
        // Each time the network becomes available, the records are fetched again without forcing a
        // refresh.
        networkObserver?.bind { networkState, isNetworkAvailable ->
            if (isNetworkAvailable) {
                // 网络可用时重新获取纪录
                getRemoteRecord(activity, false)
            }
        }
    }

    fun isUnlocked(type: String, userId: String): Boolean {
        val settlement = getSettlement(type, userId)
        // Uses the records OrderRecordManager already holds; nothing is fetched here.
        val records = orderRecordManager.records
        return settlement!!.isUnlock(records)
    }

    /**
     * Called from BaseSettlement after a successful payment; the updated records are passed on to
     * every cached settlement.
     */
    fun localUnlock(activity: FragmentActivity, type: String) {
        val state = getOrCreateState(activity, false)
        orderRecordManager.unlockLocally(type, state) { records ->
            notifyAllRecordChange(records)
        }
    }

    /**
     * 手动强制刷新
     */
    fun reloadRemoteRecord(activity: FragmentActivity) {
        // Uses forceFetchRecords, which differs from the fetchRecords call that init and network
        // recovery use.
        val state = getOrCreateState(activity, false)
        orderRecordManager.forceFetchRecords(state) { records ->
            notifyAllRecordChange(records)
        }
    }

}
