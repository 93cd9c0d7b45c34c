/*
 * View model for the main screen that handles purchase sync, free-use counts, privacy and channel
 * checks, the floating bubble config, and mini program setup. asyncPayRecordsToAccount issues the
 * account bind and the not-synced request. Only the latter's callback reloads paid tools through
 * getPaidRecordTools and then runs the optional syncCallback. getFreeFunctionRemainCount stores
 * server counts in ToolsCountManager, and the repositories are supplied by injection.
 */
package oms.mmc.liba_home.main

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.utils.MiniProgramManager
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.lib.base.utils.PropertiesManager
import com.talvavan.lib.base.utils.TouFangUtil
import com.talvavan.pay.http.PayRequest
import com.talvavan.service.name.controller.FunctionJumpController
import com.velviria.talvavan.login.core.LoginMsgHandler
import javax.inject.Inject
import oms.mmc.bcview.config.BCDragViewConfig
import oms.mmc.bcview.listener.BCViewAdapter
import oms.mmc.fast.base.ext.dp
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.common.FreeFuncType
import oms.mmc.liba_pay.manager.ToolsCountManager
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.liba_pay.repository.PayRepository
import oms.mmc.repository.dto.model.BCData
import oms.mmc.util.L

open class MainViewModel @Inject constructor(
    private val payRepository: PayRepository,
    private val nameRepository: NameRepository,
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    fun getFreeFunctionRemainCount() {
        // Counts are keyed by each FreeFuncType's API parameter: name_analysis under
        // FUNC_NAME_ANALYSIS and repetition under FUNC_REPEAT.
        nameRepository.getToolsRemainCount({ remain ->
            ToolsCountManager.getInstance().putCount(FreeFuncType.FUNC_NAME_ANALYSIS.getParamsForApi(), remain.name_analysis)
            ToolsCountManager.getInstance().putCount(FreeFuncType.FUNC_REPEAT.getParamsForApi(), remain.repetition)
        })
    }

    /**
     * 获取购买记录
     */
    fun getPaidRecordTools() {
        // Unlock status is reset before the pay record is requested, so prior unlock state is
        // cleared first.
        UnlockManager.getInstance().resetAllUnlockStatus()
        payRepository.getToolsPayRecord()
    }

    /**
     * 异步操作（接收支付记录与未同步充值成功记录）
     * 依次请求 bindAccount 与 NotSyncCount
     */
    fun asyncPayRecordsToAccount(context:Context,syncCallback:(()->Unit)? = null) {
        // The user id is read when this method runs, not when the view model is created.
        val userId = LoginMsgHandler.getMsgHandler().userId
        PayRequest.reqBindAccount(context, this::class.java.simpleName, userId) { isSuccess ->
            if (isSuccess) L.e("同步成功")
            else L.e("同步失败")
        }
        // syncCallback is invoked only here, after getPaidRecordTools has been called, and is
        // skipped when it is null.
        PayRequest.reqNotSyncCount(context, this::class.java.simpleName) {
            getPaidRecordTools()
            syncCallback?.invoke()
        }
    }

    fun judgeIsNeedAlertPrivacyDialog(alertCallback:(()->Unit)? = null){
        // The alert fires only when PropertiesManager.isQQ is true and privacy has not been
        // agreed; in every other case the callback is not invoked.
        if(PropertiesManager.isQQ(BaseApplication.getApplication()) && !NameStorage.getInstance().getIsAgreePrivacy()){
            alertCallback?.invoke()
        }
    }

    fun activeApp(activity: Activity){
        //---头条渠道 激活---
        if (PropertiesManager.isTouTiaoChannel(activity)) {
            // Activation runs only when the channel check passes; for other channels this method
            // does nothing.
            TouFangUtil.getInstance().activeInMain(activity)
        }
    }

    /**
     * 获取拖动泡点View配置
     */
    fun getBCDragViewConfig(): BCDragViewConfig {
        val config = BCDragViewConfig()
        config.timing = "scqm_homeFloatView"
        // The token is read by this lambda each time the config invokes it, rather than being
        // captured when the config is built.
        config.setAccessToken {
            LoginMsgHandler.getMsgHandler().token
        }
        config.bottomMargin = 120.dp
        config.listener = object : BCViewAdapter() {
            override fun onShow(data: BCData) {
            }

            override fun onClick(data: BCData) {
                data.trackPoint?.let { EventHandle.onEvent(it) }
                // The tracking event is sent only when trackPoint is non-null, and this happens
                // before the module for the clicked data is opened.
                FunctionJumpController.getInstance().openModule(activity as Activity, data)
            }

            override fun onDismiss(data: BCData) {

            }
        }
        return config
    }

    fun initMiniProgram() {
        // initConfig receives false and a handler that opens the online list page for whatever
        // context and url it is passed.
        MiniProgramManager.getInstance()
            .initConfig(false) { context, url ->
                PluginAppController.gotoOnlineListPage(context, url)
            }
    }

}
