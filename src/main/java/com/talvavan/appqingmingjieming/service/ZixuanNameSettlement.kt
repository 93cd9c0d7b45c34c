/*
 * Settlement with type "zixuanqiming", whose user record id is the constructor's userId.
 */
package com.talvavan.appqingmingjieming.service

class ZixuanNameSettlement(private val userId: String) : AbstractSettlementPay() {
    override fun getSettlementType(): String {
        return "zixuanqiming"
    }

    override fun getUserRecordId(): String {
        return userId
    }
}
