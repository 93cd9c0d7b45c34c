package com.velviria.name.duplicatename.ui.activity

import com.velviria.name.duplicatename.ui.fragment.DuplicateNameInputFragment
import oms.mmc.fast.base.BaseCommonActivity
import oms.mmc.fastlist.util.StatusBarUtil

/**
 * 重名查询入口页面
 */
class DuplicateNameInputActivity : BaseCommonActivity() {

    override fun onCreate() {
        super.onCreate()
        // Status bar is translucent with light-mode styling; all page content comes from the
        // fragment below.
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
    }

    override fun getFragmentClass(): Class<*> {
        return DuplicateNameInputFragment::class.java
    }
}
