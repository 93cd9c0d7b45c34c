/*
 * Builds a page fragment whose view model takes its settings from getPageConfig, and sends clicks
 * on a block or its items to one handler. The handler sends the model's tracking point to
 * EventHandle and then opens the module for that model. registerLoginBroadcastCallback lets
 * outside code re-run the view model's refresh.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import androidx.fragment.app.viewModels
import com.talvavan.appqingmingjieming.R
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle
import com.velviria.talvavan.login.core.LoginMsgHandler
import oms.mmc.bcpage.base.BaseBCPageFragment
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.repository.dto.model.AdClickModel

class CalraVioFragment : BaseBCPageFragment() {


    /**
     * The view model gets the host activity through init before its config is set, so it returns
     * already holding this fragment's page config.
     */
    override fun bindViewModel(): BaseBCPageViewModel? {
        val viewModel by viewModels<BaseBCPageViewModel>()
        viewModel.init(activity)
        viewModel.config = getPageConfig()
        return viewModel
    }

    override fun getPageConfig(): BCPageConfig {
        val config = BCPageConfig()
        config.cacheKey = "87"
        // Caching is turned off whenever BCPageConfig.debugMode is set.
        config.isEnabled = !BCPageConfig.debugMode
        config.titleProvider = { LoginMsgHandler.getMsgHandler().token }
        // For position -1 the block itself is cast to the click model; otherwise the item model is
        // used, which may be null.
        config.listener = { block, position, model ->
            // position -1 means the block itself was clicked
            if (position == -1) {
                handleAction(block.title, position, block as AdClickModel)
            } else {
                handleAction(block.title, position, model as AdClickModel?)
            }
        }
        return config
    }

    /**
     * Lists on this page use the fragment_ce_suan layout and show no header.
     */
    override fun configure(config: FastListConfig) {
        config.layoutRes = R.layout.fragment_ce_suan
        config.isHeaderEnabled = false
    }

    /**
     * Nothing happens when the model is null or its isEnableClick is false.
     */
    private fun handleAction(title: String?, position: Int, adClickModel: AdClickModel?) {
        adClickModel?.let {
            if (it.isEnableClick) {
                safeLet(it.content, it.contentType) { _, _ ->
                }
                // 埋点
                it.trackPoint?.let {
                    EventHandle.onEvent(it)
                }
                // 跳转
                PluginAppController.getInstance().openModule(activity, adClickModel)
            }
        }
    }

    /**
     * Does nothing if the view model or its refreshCallback is null.
     */
    fun registerLoginBroadcastCallback() {
        viewModel?.refreshCallback?.invoke()
    }
}
