/*
 * Hosts the vaccines page on the BC page base. It wires in a VaccinesViewModel and a page config
 * whose click callback sends every block click through handleAction. initView adds a floating
 * consult button that opens a mini program. It also adds a scroll helper that shows that button
 * once position 0 enters view.
 */
package com.velviria.name.vaccines.ui.fragment

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels

import com.talvavan.lib.base.constants.ActionConfig
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.utils.OnItemEnterOrExitVisibleHelper
import com.velviria.name.vaccines.R
import com.velviria.name.vaccines.viewmodel.VaccinesViewModel

import oms.mmc.bcpage.base.BaseBCPageFragment
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.bcpage.viewmodel.BaseBCPageViewModel
import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.base.top.safeLet
import oms.mmc.fastlist.config.FastListConfig
import oms.mmc.fastlist.view.TopBarView
import oms.mmc.repository.dto.model.AdClickModel

class VaccinesFragment : BaseBCPageFragment() {

    private var goToWxImg:AppCompatImageView? = null

    private var vaccinesViewModel: VaccinesViewModel? = null

    /**
     * Lazy, so one listener object is created on first use and then reused. Only position 0
     * entering changes anything; exit events are ignored.
     */
    private val listener by lazy {
        object : OnItemEnterOrExitVisibleHelper.OnScrollStatusListener{
            override fun onSelectEnterPosition(postion: Int) {
                if (postion == 0){
                    goToWxImg?.visibility = View.VISIBLE
                }
            }

            override fun onSelectExitPosition(postion: Int) {}

        }
    }
    override fun getPageConfig(): BCPageConfig {
        val bcPageConfig = BCPageConfig()
        bcPageConfig.apply {
            cacheKey = "92"
            // At position -1 the block itself is cast to the click model. At any other position
            // the third argument is used instead, and if it is null, handleAction does nothing.
            listener = { block, position, any ->
                if (position == -1){
                    handleAction(block.title,position,block as AdClickModel)
                }else{
                    handleAction(block.title,position,adClickModel = any as AdClickModel?)
                }
            }
        }
        return bcPageConfig
    }

    override fun configure(config: FastListConfig) {
        config.layoutRes = R.layout.fragment_vaccines
        // layoutRes is set before the base call, so super.configure already sees this layout.
        super.configure(config)
    }

    /**
     * 点击
     */
    private fun handleAction(title:String,index:Int,adClickModel: AdClickModel?){
        // Stops here if the model is null or isEnableClick is false, so nothing is tracked or
        // opened. Otherwise the track point is sent first, if present, and then the module opens.
        adClickModel?.takeIf { it.isEnableClick }?.let { adClickModel ->
            safeLet(adClickModel.content, adClickModel.contentType) { _, _ -> }

            adClickModel.trackPoint?.let{
                EventHandle.onEvent(it)
            }

            PluginAppController.getInstance().openModule(activity,adClickModel)
        }
    }


    override fun bindViewModel(): BaseBCPageViewModel {
        // The view model is scoped to this fragment. Its init and config are set before it is
        // returned, and the reference is kept in vaccinesViewModel.
        val bcPageViewModel by viewModels<VaccinesViewModel>()
        bcPageViewModel.init(this@VaccinesFragment.activity)
        bcPageViewModel.config = getPageConfig()
        vaccinesViewModel = bcPageViewModel
        return bcPageViewModel
    }

    override fun initView(view: View) {
        super.initView(view)
        goToWxImg = view.findViewById<AppCompatImageView>(R.id.vGoToWx)
        goToWxImg?.setOnClickListener {
            EventHandle.onEvent("V474_person_analysis_yimiao_service|个人分析_疫苗助手页面_点击咨询悬浮按钮")
            PluginAppController.getInstance().openModule(activity,ActionConfig.ACTION_WX_MINIPROGRAM,"YOUR_MINIPROGRAM_ID###pages/question/index")
        }

        view.findViewById<TopBarView>(R.id.vTopBarView).apply {
            setBackgroundColor(R.color.oms_mmc_white.getColor())
        }
        // Listens on the list's RecyclerView and reports visibility changes to the shared listener
        // above.
        val onItemVisibleHelper = OnItemEnterOrExitVisibleHelper().apply {
            this.recyclerScrollListener = listView?.vRecyclerView
            this.onScrollStatusListener = listener
        }
    }
}
