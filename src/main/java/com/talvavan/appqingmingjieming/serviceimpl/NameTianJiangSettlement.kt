/*
 * Settlement returning its constructor's user id as record id, with type "jixiangqiming".
 */
package com.talvavan.appqingmingjieming.serviceimpl

class NameTianJiangSettlement(private val userId:String) : BaseNamePaySettlement() {
    override fun getUserRecordId(): String {
        return userId
    }

    override fun getSettlementType(): String {
        return "jixiangqiming"
    }

}
