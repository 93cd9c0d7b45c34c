/*
 * Tracks whether a settlement's service is unlocked and wires payment results back to overridable
 * hooks. Order records passed to hasService, isUnlock or notifyRecordChange set a plain flag and a
 * LiveData that callers watch through setUnlockListener. directPay routes PayHelper's callback to
 * onPayCancel, onPayFail or onPayComplete. goPayActivity opens a pay screen and routes its result
 * through PayListenerImpl to onOrderPaySuccess or onOrderPayFail. Both success hooks ask the
 * SettlementManager singleton for a local unlock before they forward the result to the caller's
 * IPayCallback.
 */
package com.talvavan.service.name.settlement.impl

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.talvavan.lib.base.utils.PayHelper
import com.talvavan.pay.TalvavanPayListener
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.singlepay.MMCV3Pay
import com.talvavan.pay.singlepay.PayCallback
import com.velviria.fengshui.pass.settlement.SettlementManager
import oms.mmc.actresult.launcher.ResultLauncher

abstract class BaseSettlement : ISettlement {
    /**
     * 是否拥有该服务权限（已购买）
     */
    protected open var unlocked: Boolean = false

    /**
     * 是否拥有该服务权限（已购买）liveData
     */
    protected open val unlockState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 子类复写,调起第三方支付回调返回
     */
    protected open fun onPayComplete(activity: FragmentActivity, callback: IPayCallback, result: String?) {
        // The local unlock is requested before the caller's success callback runs, so subclasses
        // that override this hook skip it unless they call super.
        unlockLocally(activity)
        callback.onSuccess(result)
    }

    protected open fun onPayFail(activity: FragmentActivity, callback: IPayCallback, result: String?) {
        callback.onFail(result)
    }

    protected open fun onPayCancel(activity: FragmentActivity, callback: IPayCallback) {
        callback.onCancel()
    }

    /**
     * 子类复写,业务订单支付回调
     */
    protected open fun onOrderPaySuccess(
        activity: FragmentActivity,
        callback: IPayCallback,
        order: PayOrderModel?
    ) {
        unlockLocally(activity)
        callback.onPaySuccess(order)
    }

    protected open fun onOrderPayFail(activity: FragmentActivity, callback: IPayCallback, order: PayOrderModel?) {
        callback.onPayFail(order)
    }

    /**
     * When getSettlementType() is empty, there is no service name to unlock, so the call does
     * nothing.
     */
    private fun unlockLocally(activity: FragmentActivity) {
        if (getSettlementType().isNotEmpty()) {
            SettlementManager.getInstance().localUnlock(activity, getSettlementType())
        }
    }

    /**
     * 发起第三方支付(子类使用)
     */
    protected open fun directPay(
        activity: FragmentActivity,
        callback: IPayCallback,
        payParams: PayParams,
        couponId: String,
        payWay: MMCV3Pay.PayWay
    ) {
        PayHelper.payWithCallback(activity, payParams, couponId, payWay, object : PayCallback {
            override fun onCancel() {
                onPayCancel(activity, callback)
            }

            override fun onFail(result: String?) {
                onPayFail(activity, callback, result)
            }

            override fun onSuccess(result: String?) {
                onPayComplete(activity, callback, result)
            }
        })
    }

    /**
     * 子类复写,用来跳转不同业务订单支付界面
     */
    protected open fun goPayActivity(
        activity: FragmentActivity,
        callback: IPayCallback,
        payParams: PayParams,
        couponId: String,
        launcher: ResultLauncher
    ) {
        // PayHelper.onPayResult decodes the launcher's result code and data, then reports to a new
        // PayListenerImpl bound to this settlement and callback.
        PayHelper.startPay(
            activity, payParams, couponId, launcher
        ) { code, data ->
            PayHelper.onPayResult(
                code,
                data,
                PayListenerImpl(
                    this@BaseSettlement, activity, callback
                )
            )
        }
    }


    /**
     * 订单纪录中存在该业务的服务，则业务拥有该服务权限
     */
    override fun hasService(recordModelList: List<RecordModel>): Boolean {
        notifyRecordChange(recordModelList)
        return unlocked
    }

    /**
     * 该业务 订单列表发生变化，则通知业务所有该业务 是否解锁属性的更新
     */
    override fun notifyRecordChange(recordModelList: List<RecordModel>) {
        // Example: with type "x" and user record id "r1", this is true only if some record's
        // services list has an entry named "x" whose recordId is "r1". A null services or list
        // counts as no match. An empty type, record list or user record id gives false without any
        // scan.
        val hasRecord = (this.getSettlementType().isNotEmpty()) && (recordModelList.isNotEmpty()) && (getUserRecordId().isNotEmpty()) && recordModelList.any { record ->
            record.services?.list?.any {
                it.name == this.getSettlementType() && it.recordId == this.getUserRecordId()
            } ?: false
        }
        unlocked = hasRecord
        // The LiveData is written only when the raw match differs from its current value, so
        // observers are not re-notified for the same result. The comparison uses the raw match,
        // while the stored value is what adjustUnlocked returns. LiveData's setValue must run on
        // the main thread.
        if (hasRecord != unlockState.value) {
            unlockState.value = adjustUnlocked(hasRecord)
        }
    }

    /**
     * Lets a subclass change the value that goes into unlockState; by default the input comes back
     * unchanged.
     */
    protected open fun adjustUnlocked(unlocked: Boolean): Boolean {
        return unlocked
    }

    /**
     * 监听是否解锁属性的liveData
     */
    override fun setUnlockListener(owner: LifecycleOwner, observer: Observer<Boolean>) {
        unlockState.observe(owner, observer)
    }

    /**
     * 是否已解锁
     */
    override fun isUnlock(recordModelList: List<RecordModel>): Boolean {
        notifyRecordChange(recordModelList)
        // Unlike hasService, this returns the adjusted LiveData value rather than the raw flag,
        // and a null value counts as false.
        return unlockState.value ?: false
    }

    /**
     * Holds the settlement explicitly because it is a nested, non-inner class; it calls the
     * protected order hooks on that instance.
     */
    private class PayListenerImpl(
        private val settlement: BaseSettlement,
        private val activity: FragmentActivity,
        private val callback: IPayCallback
    ) : TalvavanPayListener {

        override fun onPaySuccess(orderBean: PayOrderModel?) {
            settlement.onOrderPaySuccess(activity, callback, orderBean)
        }

        override fun onPayFail(orderBean: PayOrderModel?) {
            settlement.onOrderPayFail(activity, callback, orderBean)
        }
    }
}
