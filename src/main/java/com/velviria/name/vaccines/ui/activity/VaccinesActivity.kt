package com.velviria.name.vaccines.ui.activity

import com.velviria.name.vaccines.ui.fragment.VaccinesFragment

import oms.mmc.fast.base.BaseCommonActivity

class VaccinesActivity : BaseCommonActivity() {

    override fun initialize() {
        super.initialize()
        // Translucent and light-mode status bar are applied after the base setup in
        // super.initialize().
        oms.mmc.fastlist.util.StatusBarUtil.setStatusBarTranslucent(this)
        oms.mmc.fastlist.util.StatusBarUtil.setStatusBarLightMode(this)
    }

    /**
     * The base activity hosts this fragment class as its page.
     */
    override val fragmentClass: Class<*> = VaccinesFragment::class.java
}
