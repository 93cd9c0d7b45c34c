/*
 * Supplies DuplicateNameInputFragment as this entry screen's fragment class and, after the base
 * initialization, makes the status bar translucent with light-mode icons.
 */
package com.velviria.name.duplicatename.ui.activity

import com.velviria.name.duplicatename.ui.fragment.DuplicateNameInputFragment
import oms.mmc.fast.base.BaseCommonActivity
import oms.mmc.fastlist.util.StatusBarUtil

/**
 * 重名查询入口页面
 */
class DuplicateNameInputActivity : BaseCommonActivity() {

    override fun initialize() {
        super.initialize()
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
    }

    override val fragmentClass: Class<*> = DuplicateNameInputFragment::class.java
}
