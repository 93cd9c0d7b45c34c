package com.velviria.name.nameanalysis.ui.activity

import com.velviria.name.nameanalysis.ui.fragment.NameAnalysisInputFragment
import oms.mmc.fast.base.BaseCommonActivity

/**
 * 姓名分析输入页, intent 的 extras 作为 NameAnalysisInputFragment 的参数
 */
class NameAnalysisInputActivity : BaseCommonActivity() {

    override val fragmentClass: Class<*> = NameAnalysisInputFragment::class.java
}
