/*
 * Shows the result of a name analysis for the case passed in the fragment arguments. After lazy
 * init it asks the name-analysis service, when one is available, to refresh its record list, then
 * hands the case to the view model. The view model's callback fills the page: the name row, the
 * level text, the sancaiwuge panel, one character view per explain entry, and five module cards.
 * Nothing is rendered when the arguments hold no "userCase".
 */
package com.velviria.name.nameanalysis.ui.fragment

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.service.manager.ServiceManager
import com.velviria.name.nameanalysis.binding.NameAnalysisResultBinding
import com.velviria.name.nameanalysis.bean.AnalysisResultDataBean
import com.velviria.name.nameanalysis.bean.ModuleAnalysisBean
import com.velviria.name.nameanalysis.ui.view.NameAnalysisModuleAnalysisView
import com.velviria.name.nameanalysis.ui.view.NameAnalysisYongZiView
import com.velviria.name.nameanalysis.viewmodel.NameAnalysisViewModel
import oms.mmc.fast.base.BaseBindingFragment
import oms.mmc.fast.base.extensions.dpToPx

class NameAnalysisResultFragment : BaseBindingFragment<NameAnalysisResultBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it outlives view
     * recreation but not the fragment.
     */
    private val viewModel by viewModels<NameAnalysisViewModel>()

    override fun initView() {
    }

    /**
     * Loading waits for lazy init rather than initView, so the refresh and analysis only start
     * when the base class triggers it.
     */
    override fun afterLazyInit() {
        super.afterLazyInit()
        ServiceManager.getInstance().getNameAnalysisService()?.refreshAnalysisRecordList(_mActivity)
        val userCaseBean = arguments?.getSerializable("userCase") as UserCaseBean?
        if (userCaseBean != null) {
            // Rendering happens only through this callback; no view content is filled before it
            // fires.
            viewModel.analyze(userCaseBean, { data -> renderResult(data) })
        }
    }

    /**
     * Child views are appended and never removed, so each call adds another full set of character
     * rows and module cards.
     */
    private fun renderResult(bean: AnalysisResultDataBean) {
        viewBinding.nameView.setName(bean.jiXiongInfo.info.word)
        viewBinding.jiXiongValue.text = bean.jiXiongInfo.level
        viewBinding.sancaiwugeView.apply {
            setNameInfo(bean.jiXiongInfo.info.word)
            setupWuGeInfo(bean.wuGeInfo)
        }
        viewBinding.ziYinPingDingTip.text = bean.jiXiongInfo.pinYu.content
        viewBinding.xiYongShenPingDingTip.text = bean.jiXiongInfo.xiYongShenDec
        bean.jiXiongInfo.explain.forEach {
            val yongZiView = NameAnalysisYongZiView(_mActivity)
            yongZiView.setupYongZiInfo(it)
            viewBinding.ziAnalysisLayout.addView(yongZiView)
        }

        // Module cards stack in this fixed order: love, shiYe, touZi, guiRen, jiYu.
        addModuleSection(bean.love)
        addModuleSection(bean.shiYe)
        addModuleSection(bean.touZi)
        addModuleSection(bean.guiRen)
        addModuleSection(bean.jiYu)
    }

    private fun addModuleSection(bean: ModuleAnalysisBean) {
        val view = NameAnalysisModuleAnalysisView(_mActivity)
        view.setupModuleAnalysisInfo(bean)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each card gets a 15dp top margin, so five cards add 75dp of spacing in total.
        layoutParams.topMargin = 15.dpToPx()
        viewBinding.moduleAnalysisContainer.addView(view, layoutParams)
    }

    override fun createBinding(): NameAnalysisResultBinding = NameAnalysisResultBinding.inflate(layoutInflater)
}
