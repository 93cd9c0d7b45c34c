package com.velviria.name.nameanalysis.ui.activity

import com.velviria.name.nameanalysis.ui.fragment.NameAnalysisPayFragment
import oms.mmc.fast.base.BaseCommonActivity

/**
 * 姓名分析支付页, intent 的 extras 作为 NameAnalysisPayFragment 的参数
 */
class NameAnalysisPayActivity : BaseCommonActivity() {

    override val fragmentClass: Class<*> = NameAnalysisPayFragment::class.java
}
