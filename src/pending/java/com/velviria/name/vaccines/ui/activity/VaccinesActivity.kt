package com.velviria.name.vaccines.ui.activity

import com.velviria.name.vaccines.ui.fragment.VaccinesFragment

import oms.mmc.fast.base.BaseCommonActivity

class VaccinesActivity : BaseCommonActivity() {

    override fun onCreate() {
        super.onCreate()
        // Translucent and light-mode status bar are applied after the base setup in
        // super.onCreate().
        oms.mmc.fastlist.util.StatusBarUtil.setStatusBarTranslucent(this)
        oms.mmc.fastlist.util.StatusBarUtil.setStatusBarLightMode(this)
    }

    /**
     * The base activity hosts this fragment class as its page.
     */
    override fun getFragmentClass(): Class<*> = VaccinesFragment::class.java
}
