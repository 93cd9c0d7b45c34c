package com.talvavan.service.name.settlement.impl

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talvavan.pay.model.RecordModel

/**
 * One paid service of one record: whether the order records unlock it, and how to pay for it.
 */
interface ISettlement {
    fun getSettlementType(): String

    fun getUserRecordId(): String

    fun hasService(recordModelList: List<RecordModel>): Boolean

    fun notifyRecordChange(recordModelList: List<RecordModel>)

    fun setUnlockListener(owner: LifecycleOwner, observer: Observer<Boolean>)

    fun isUnlock(recordModelList: List<RecordModel>): Boolean

    fun pay(activity: FragmentActivity, callback: IPayCallback, vararg extParams: Any?)
}
