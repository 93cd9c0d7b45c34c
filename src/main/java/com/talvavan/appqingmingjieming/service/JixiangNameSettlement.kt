/*
 * Settlement with type "jixiangqiming", whose user record id is the constructor's userId.
 */
package com.talvavan.appqingmingjieming.service

class JixiangNameSettlement(private val userId: String) : AbstractSettlementPay() {
    override fun getSettlementType(): String {
        return "jixiangqiming"
    }

    override fun getUserRecordId(): String {
        return userId
    }
}
