/*
 * Settlement with type "tuijianqiming", whose user record id is the constructor's userId.
 */
package com.talvavan.appqingmingjieming.service

class TuijianNameSettlement(private val userId: String) : AbstractSettlementPay() {
    override fun getSettlementType(): String {
        return "tuijianqiming"
    }

    override fun getUserRecordId(): String {
        return userId
    }
}
