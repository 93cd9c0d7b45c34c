/*
 * Sets up a tools list page on a base list fragment: configure sets the layout, title and hidden
 * footer, and bindViewModel gives the page view model its page id and the config from
 * getPageConfig. That config ties privacy data to a flag read from NameStorage and sends each item
 * click through handleAction, which tracks it and then opens the module.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels

import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.viewmodel.NameAllVersionViewModel
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.utils.NameStorage

import oms.mmc.bcpage.base.BaseBCPageFragment
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.repository.dto.model.AdClickModel

class NameAllVersionToolsFragment : BaseBCPageFragment() {

    private lateinit var nameAllVersionViewModel: NameAllVersionViewModel
    override fun configure(config: FastListConfig) {
        config.footerColor = View.GONE
        config.layoutRes = R.layout.fragment_home_tools
        config.title = oms.mmc.fast.base.ext.getString(R.string.name_home_tools_title)
        super.configure(config)
    }

    override fun bindViewModel(): BaseBCPageViewModel? {
        //绑定viewModel

        val viewModel by viewModels<NameAllVersionViewModel>()
        viewModel.apply {
            init(activity)
            pageId = "262"

            // Each call to bindViewModel builds a fresh config, so the privacy check and click
            // listener always come from getPageConfig.
            config = getPageConfig()
        }
        nameAllVersionViewModel = viewModel
        return viewModel
    }


    override fun getPageConfig() = BCPageConfig().apply {
        //是否需求隐私等级
        needPrivacyData = {
            NameStorage.getInstance().isOpenGeXingHuaTuiJian()
        }
        // An id of -1 means the clicked block itself is the click model; any other id reads it
        // from ext, which may be null.
        listener = { block, id, ext ->
            if (id == -1) {
                handleAction(block.title, id, block as AdClickModel)
            } else {
                handleAction(block.title, id, ext as AdClickModel?)
            }
        }
    }

    private fun handleAction(title: String?, index: Int, adClickModel: AdClickModel?) {
        // A null model or one with clicks disabled stops here, so neither the tracking event nor
        // the module opening happens.
        if (adClickModel == null || !adClickModel.isEnableClick) return
        safeLet(adClickModel.content, adClickModel.contentType) { content, contentType ->
        }
        adClickModel.trackPoint?.let { EventHandle.onEvent(it) }
        PluginAppController.getInstance().openModule(activity, adClickModel)
    }
}
