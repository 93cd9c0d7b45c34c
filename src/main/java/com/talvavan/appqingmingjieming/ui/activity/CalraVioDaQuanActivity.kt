/*
 * Hosts CalraVioFragment in a BaseCommonActivity; after the base initialization runs, it makes the
 * status bar translucent and switches it to light mode.
 */
package com.talvavan.appqingmingjieming.ui.activity

import com.talvavan.appqingmingjieming.ui.fragment.CalraVioFragment

import oms.mmc.fast.base.BaseCommonActivity
import oms.mmc.fastlist.util.StatusBarUtil

class CalraVioDaQuanActivity : BaseCommonActivity() {
    override fun initialize() {
        super.initialize()
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
    }

    override val fragmentClass: Class<*>
        get() = CalraVioFragment::class.java
}
