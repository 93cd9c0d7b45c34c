/*
 * Keeps the user's unlock records in memory, starting from RecordCache, and refreshes them from
 * the order API. fetchRecords hands back the held list at once after a successful load and ignores
 * calls made while a request is in flight. Otherwise it shows an optional loading dialog and sends
 * the request. On success the list is replaced and written back to the cache. Success and error
 * both dismiss the dialog and pass the list to the callback. reloadRecords and unlockLocally reach
 * the network through forceFetchRecords, which first clears the loaded flag.
 */
package com.talvavan.service.name.settlement

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.talvavan.lib.base.dialog.LoadingDialog
import com.talvavan.lib.base.event.EventStats
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.talvavan.pay.http.RecordCallback
import com.talvavan.pay.order.OrderApi
import com.talvavan.service.name.settlement.model.SettlementState
import com.talvavan.service.name.settlement.ui.dialog.RecordUpdateErrorDialog
import com.lzy.okgo.model.Response
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.util.TokenUtil

/**
 * 业务处理管理者
 */
class OrderRecordManager {
    var records: MutableList<RecordModel> = RecordCache.getInstance().loadRecords()
        private set
    private var loadingDialog: LoadingDialog? = null
    private var loading = false
    private var dataLoaded = false

    private fun postDismissLoading() {
        if (loadingDialog == null) {
            return
        }
        // Dismissal is posted to the main looper 200 ms later, so it runs on the UI thread
        // whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(
            { loadingDialog?.dismiss() },
            200
        )
    }

    //重新加载数据
    fun reloadRecords(
        config: SettlementState,
        finishCallback: (List<RecordModel>) -> Unit
    ) {
        // Clears the same list object that earlier callbacks received, so a caller still holding
        // it sees it empty.
        records.clear()
        forceFetchRecords(config, finishCallback)
    }

    @Synchronized
    fun fetchRecords(config: SettlementState, finishCallback: (List<RecordModel>) -> Unit) {
        if (dataLoaded) {
            finishCallback.invoke(records)
            return
        }
        if (loading) {
            // A call that arrives while a request is in flight returns without ever invoking its
            // callback.
            return
        }
        loading = true
        val activity = config.activity
        if (config.popupShown) {
            loadingDialog = LoadingDialog(activity)
            loadingDialog?.setTip("请稍后....")
            loadingDialog?.show()
        }
        val token = TokenUtil.getToken(activity)
        val userId = LoginMsgHandler.getInstance().userId
        val request =
            OrderApi.buildRecordsRequest<ResultModel<RecordModel>>(activity, javaClass.simpleName, token, userId, "qiming", "qiming", 1, 100)
        val stringCallback = object : RecordCallback() {
            override fun onSuccess(response: Response<ResultModel<RecordModel>>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    val recordModels = body?.list
                    // A missing body or list becomes an empty list, which then also overwrites the
                    // cache.
                    records = recordModels ?: ArrayList()
                    RecordCache.getInstance().saveRecords(records)
                    dataLoaded = true
                }
                // A response that is not successful leaves the held list and dataLoaded unchanged,
                // so the next fetch sends a new request.
                postDismissLoading()
                finishCallback.invoke(records)
                loading = false
            }

            override fun onError(response: Response<ResultModel<RecordModel>>) {
                OrderApi.logRequestError(activity, request, response)
                postDismissLoading()
                finishCallback.invoke(records)
                loading = false

                // 处理异常情况
                if (config.forced) {
                    // loading was already reset above, so the retry from the error dialog can
                    // start a new request.
                    val ex = response.exception
                    val msg = ex?.message ?: "未知加载失败"
                    showUpdateErrorDialog(config.activity, msg, config, finishCallback)
                }
            }
        }
        request.execute(stringCallback)
    }

    // 本地记录解锁状态
    fun unlockLocally(type: String, config: SettlementState, finishCallback: (List<RecordModel>) -> Unit) {
        // 本地解锁结果
        val localRecord = RecordModel().apply {
            services = ResultModel<ServiceModel>().apply {
                list = arrayListOf(ServiceModel().apply { name = type })
            }
        }
        // The added record is reported at once, but if the refresh below succeeds it replaces the
        // whole list with the server's, dropping this entry.
        records.add(localRecord)
        // 回调本地记录数据
        finishCallback.invoke(records)
        // 强制刷新一次状态
        forceFetchRecords(config) {}
    }

    // 强制刷新一次状态
    fun forceFetchRecords(config: SettlementState, finishCallback: (List<RecordModel>) -> Unit) {
        dataLoaded = false
        fetchRecords(config, finishCallback)
    }

    private fun showUpdateErrorDialog(
        context: Context,
        msg: String,
        config: SettlementState,
        finishCallback: (List<RecordModel>) -> Unit
    ) {
        RecordUpdateErrorDialog(
            context,
            msg
        ) {
            EventStats.trackEvent(
                "V474_home_request_record_error|V474_首页_请求服务项解锁纪录失败",
                "同步修复"
            )
            fetchRecords(config, finishCallback)
        }.showDialog()
    }
}
