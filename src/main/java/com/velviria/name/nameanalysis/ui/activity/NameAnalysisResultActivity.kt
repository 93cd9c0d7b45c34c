package com.velviria.name.nameanalysis.ui.activity

import com.velviria.name.nameanalysis.ui.fragment.NameAnalysisResultFragment
import oms.mmc.fast.base.BaseCommonActivity

/**
 * 姓名分析结果页, intent 的 extras 作为 NameAnalysisResultFragment 的参数
 */
class NameAnalysisResultActivity : BaseCommonActivity() {

    override val fragmentClass: Class<*> = NameAnalysisResultFragment::class.java
}
