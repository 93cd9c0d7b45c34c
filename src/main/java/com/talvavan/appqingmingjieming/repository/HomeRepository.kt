/*
 * Asks the server two questions about the current user and answers each through a callback run
 * from the network response. judgeIsNewUser looks up the device's first-install record and
 * compares its creation time with a cutoff read from OnlineData. requestIsOldSuanFa loads name
 * records through NameV3PayRequestManager and checks whether any of them predates that same
 * cutoff. requestIsOldSuanFa also keeps two NameStorage flags that carry its answer from one call
 * to the next.
 */
package com.talvavan.appqingmingjieming.repository

import android.content.Context

import com.talvavan.appqingmingjieming.bean.JudgeIsNewUserBean
import com.talvavan.appqingmingjieming.pay.NameV3PayRequestManager
import com.talvavan.lib.base.constants.BaseConstant
import com.talvavan.lib.base.ext.getHmacHeader
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.lib.base.utils.TimeUtils
import com.talvavan.pay.http.EncryptionUtil
import com.lzy.okgo.MMCHttp
import com.lzy.okgo.callback.JsonCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import oms.mmc.tools.OnlineData
import oms.mmc.util.DeviceIDUtil

object HomeRepository {

    /**
     * The callback runs only when the message is "ok", data is present and the cutoff string is
     * non-null; any other success response, and every error, leaves it uncalled.
     */
    fun judgeIsNewUser(context: Context, callback: (createTimeTimeStamp: Boolean) -> Unit) {
        val dateStr =
            OnlineData.getInstance().getParam("judge_is_new_user_time","2022-02-21 00:00:00")
        // The headers are built from the same path that is passed to getFullUrl below, so the two
        // strings are kept identical.
        val headers = getHmacHeader("/order_app/installation/first")
        val params = HttpParams()
        params.put("device_sn", DeviceIDUtil.getUniqueId(context))
        // The request sends the copy returned here, not the raw params that hold device_sn.
        val params1 = EncryptionUtil.encryptionForHttpParams(params, true)
        MMCHttp.get<JudgeIsNewUserBean>(BaseConstant.ApiUrls.getFullUrl("/order_app/installation/first"))
            .headers(headers)
            .params(params1)
            .execute(object : JsonCallback<JudgeIsNewUserBean>() {
                override fun onSuccess(response: Response<JudgeIsNewUserBean>?) {
                    val msg = response?.body()?.msg
                    if (msg == "ok") {
                        val data = response?.body()?.data
                        if (data != null) {
                            val createdAt = data.created_at
                            if (dateStr != null) {
                                val time = TimeUtils.getTime(dateStr)
                                if (createdAt != null) {
                                    // Only a strictly later creation counts as new: a record one
                                    // second past the cutoff gives a positive difference and true,
                                    // while one exactly at the cutoff gives 0 and false.
                                    if (TimeUtils.getTime(createdAt) - time > 0) {
                                        callback(true)
                                    } else {
                                        callback(false)
                                    }
                                } else {
                                    // A record without created_at is treated as a new user.
                                    callback(true)
                                }
                            }
                        }
                    }
                }

                override fun onError(response: Response<JudgeIsNewUserBean>?) {
                    super.onError(response)
                }
            })
    }


    /**
     * A null result and an empty result both reset storage to the "no records" state, so the next
     * non-empty result is scanned again.
     */
    fun requestIsOldSuanFa(context: Context, isOldSuanFa: (isOldSuanFa: Boolean) -> Unit) {
        val dateStr =
            OnlineData.getInstance()
                .getParam("judge_is_new_user_time", "2022-02-21 00:00:00")
        NameV3PayRequestManager.getInstance()
            .searchNameRecord(
                context,
                HomeRepository::class.java.simpleName,
                1
            ) { pageModel ->
                if (pageModel?.getList() == null) {
                    NameStorage.getInstance().saveIsUseOldSuanFa(false)
                    NameStorage.getInstance().saveIsEmptyRecordAfterRequest(true)
                    isOldSuanFa(false)
                } else if (pageModel.getList().isEmpty()) {
                    NameStorage.getInstance().saveIsUseOldSuanFa(false)
                    NameStorage.getInstance().saveIsEmptyRecordAfterRequest(true)
                    isOldSuanFa(false)
                } else {
                    // This throws if the configured cutoff is null, because of the force-unwrap;
                    // the cutoff is only parsed when records exist.
                    val time = TimeUtils.getTime(dateStr!!)
                    // Records are scanned only if an earlier request found none. Otherwise a
                    // non-empty list yields the true stored by the scan that cleared the flag,
                    // without touching storage.
                    if (NameStorage.getInstance().getIsEmptyRecordAfterRequest() && pageModel != null) {
                        val list = pageModel.list
                        if (list != null) {
                            // 存在早于判定时间创建的记录时使用旧算法
                            for (model in list) {
                                // Records created at or after the cutoff are skipped. The first
                                // strictly earlier record stores true, clears the empty flag and
                                // leaves the lambda, so at most one callback fires.
                                if (TimeUtils.getTime(model.createdAt) - time >= 0) {
                                    continue
                                }
                                NameStorage.getInstance().saveIsUseOldSuanFa(true)
                                NameStorage.getInstance().saveIsEmptyRecordAfterRequest(false)
                                isOldSuanFa(true)
                                return@searchNameRecord
                            }
                        }
                    }
                    // Reached when no record predates the cutoff (false) or no scan happened
                    // (the stored true). Storage stays unchanged.
                    isOldSuanFa(!NameStorage.getInstance().getIsEmptyRecordAfterRequest())
                }
            }
    }
}
