/*
 * Hosts NutritionFragment as a screen and, after the base activity initializes, makes the status
 * bar translucent with light-mode styling.
 */
package com.velviria.name.nutrition.ui.activity

import com.velviria.name.nutrition.ui.fragment.NutritionFragment

import oms.mmc.fast.base.BaseCommonActivity
import oms.mmc.fastlist.util.StatusBarUtil

class NutritionActivity : BaseCommonActivity(){

    override fun initialize() {
        super.initialize()
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
    }

    override val fragmentClass: Class<*> = NutritionFragment::class.java
}
