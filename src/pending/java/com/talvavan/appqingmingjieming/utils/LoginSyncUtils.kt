/*
 * Syncs a logged-in user's state after login: account binding, name archives and saved name
 * collections. Each suspend function turns one callback-based request into a single Boolean result
 * through suspendCancellableCoroutine. syncUserData runs them in order while a wait dialog is
 * shown: binding on the IO dispatcher first, then name sync followed by collection sync on Main.
 * Overall success depends only on binding and name sync.
 */
package com.talvavan.appqingmingjieming.utils

import android.app.Activity
import android.content.Context

import com.talvavan.appqingmingjieming.repository.HomeRepository
import com.talvavan.appqingmingjieming.repository.db.control.NameCollectionDbCotroller
import com.talvavan.lib.base.name.bean.ApiCollectionsAllBean
import com.talvavan.lib.base.utils.LoginUtils
import com.talvavan.lib.base.utils.SharedPreferencesUtils
import com.talvavan.pay.OnDataCallBack
import com.talvavan.pay.PayWaitDialog
import com.talvavan.pay.ToastUtil
import com.talvavan.pay.http.PayRequest
import com.talvavan.service.name.ServiceManager
import com.talvavan.service.name.corename.CoreNameService
import com.talvavan.service.name.corename.DataCallBack
import com.velviria.talvavan.login.core.LoginMsgHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

import oms.mmc.util.L
import oms.mmc.util.MMCUtil

object LoginSyncUtils {

    /**
     * isOldSuanFa is called only when both counted syncs succeed and activity is non-null, so on
     * failure the caller gets no callback.
     */
    fun syncUserData(activity: Activity?,isOldSuanFa:(Boolean)->Unit) {
        val dialog: PayWaitDialog? = PayWaitDialog(activity)
        dialog?.show()
        GlobalScope.launch {
           val startTime = System.currentTimeMillis()
           // Runs first, so no name or collection request starts until the bind result is known.
           val isSuccess1 = withContext(Dispatchers.IO) { setLoginData(activity)}
           // The result of the name data sync is used; the collection sync result is ignored
           val isSuccess2 = withContext(Dispatchers.Main) {
               val nameSynced = reqSyncNameData(activity)
               requestSearchCollection(activity)
               nameSynced
           }
           // Either failure dismisses the dialog with a failure toast and skips the algorithm
           // check.
           if (isSuccess1 && isSuccess2){
               ToastUtil.show(activity, "同步成功")
               dialog?.dismiss()
               activity?.let {
                   HomeRepository.requestIsOldSuanFa(it) { result ->
                      isOldSuanFa(result)
                   }
               }
            }else{
                ToastUtil.show(activity, "同步失败")
                dialog?.dismiss()
            }
            L.e("三个同步操作的结果：$isSuccess1")
           // Runs after either branch, so this login call happens even when syncing failed.
           LoginUtils.ltvLoginIn()
            L.e("执行耗时：${System.currentTimeMillis() - startTime}")
        }
    }

    /**
     * Resumes false at once when the login handler reports no user, without contacting the server;
     * otherwise reqBindAccount's answer is the result.
     */
    suspend fun setLoginData(context: Context?) = suspendCancellableCoroutine<Boolean> { continuation ->
        val msgHandler: LoginMsgHandler = LoginMsgHandler.getMsgHandler()
        if (msgHandler.isLogin) {
            PayRequest.reqBindAccount(context, "BindAccount", msgHandler.userId, object : OnDataCallBack<Boolean> {
                    override fun onCallBack(isBind: Boolean) {
                        if (isBind) {
                            // The stored name_bind flag mirrors the latest bind result, true or
                            // false.
                            SharedPreferencesUtils.getInstance().putValue("name_bind", true)
                            L.e(context, "V3绑定信息同步成功")
                            continuation.resume(true)
                        } else {
                            SharedPreferencesUtils.getInstance().putValue("name_bind", false)
                            L.e(context, "V3绑定信息同步失败")
                            continuation.resume(false)
                        }
                    }

                })
        } else {
            continuation.resume(false)
        }
    }

    /**
     * A missing core name service counts as failure; otherwise the archive sync callback decides
     * the result.
     */
    suspend fun reqSyncNameData(activity: Activity?) = suspendCancellableCoroutine<Boolean> { continuation
        ->
        val coreNameService: CoreNameService? =
            ServiceManager.getInstance().coreNameService
        if (coreNameService != null) {
            coreNameService.syncArchives(activity, object : DataCallBack {
                override fun get(o: Any?) {
                    // Any non-null payload counts as success; its content is not inspected.
                    if (o != null) {
                        SharedPreferencesUtils.getInstance().putValue("name_data_async", true)
                        L.e(activity, "起名信息同步成功")
                        continuation.resume(true)
                    } else {

                        SharedPreferencesUtils.getInstance().putValue("name_data_async", false)
                        L.e(activity, "起名信息同步失败")
                        continuation.resume(false)
                    }

                }
            })
        } else {
            continuation.resume(false)
        }
    }

    /**
     * Replaces the local collection table with the server's list. The checks run in order, and
     * each failed check resumes false.
     */
    suspend fun requestSearchCollection(activity: Activity?) = suspendCancellableCoroutine<Boolean> { continuation  ->
        val coreNameService: CoreNameService? =
            ServiceManager.getInstance().coreNameService
        if (coreNameService != null) {
            coreNameService.searchCollections(activity,  object : DataCallBack {
                override fun get(`object`: Any?) {
                    // These four guards return before the database is touched, so a finishing
                    // activity, a null or unexpected payload, or null data leaves local
                    // collections unchanged.
                    if (MMCUtil.isFinishing(activity as Context?)) {
                        continuation.resume(false)
                        return
                    }
                    if (`object` == null) {
                        continuation.resume(false)
                        return
                    }
                    if (`object` !is ApiCollectionsAllBean) {
                        continuation.resume(false)
                        return
                    }
                    if (`object`.data == null) {
                        continuation.resume(false)
                        return
                    }
                    // An empty server list still clears the local table yet resumes false, so a
                    // user with no collections reads as a failed sync.
                    if (`object`.data.isEmpty()) {
                        NameCollectionDbCotroller.getInstance().deleteAll()
                        L.e(activity, "收藏信息同步失败")
                        continuation.resume(false)
                    } else {
                        L.e(activity, "收藏信息同步成功")
                        // Deleting before saving replaces local rows rather than merging: 3 local
                        // and 2 server entries leave only the 2 from the server.
                        NameCollectionDbCotroller.getInstance().deleteAll()
                        NameCollectionDbCotroller.getInstance()
                            .saveAll(`object`.data)
                        continuation.resume(true)
                    }
                }
            })
        } else {
            continuation.resume(false)
        }
    }

}
