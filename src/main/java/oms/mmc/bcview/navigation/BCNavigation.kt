/*
 * Bottom navigation bar built on RadioGroup. configure inflates the layout named in
 * NavigationConfig into this group, finds five tab buttons by fixed ids, and applies the config's
 * background, gravity and orientation. When it is given an Activity, it also styles each tab's
 * text and passes the tab with its position, 0 to 4, to SelectorHelper, which may swap in icons
 * and a title from the model list.
 */
package oms.mmc.bcview.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import oms.mmc.bcview.R
import oms.mmc.bcview.config.NavigationConfig
import oms.mmc.bcview.util.SelectorHelper
import oms.mmc.fast.base.config.LayoutParamsConfig
import oms.mmc.fast.base.extensions.getColorStateList

/**
 * 底部导航栏
 *
 * 每个标签按钮的图标由 SelectorHelper 按下标加载
 */
class BCNavigation(context: Context, attributeSet: AttributeSet?) :
    RadioGroup(context, attributeSet) {

    /**
     * Set by configure. Inflating with attachToRoot true returns the parent, so this ends up
     * referring to this navigation itself.
     */
    private var rootGroup: RadioGroup? = null
    /**
     * Null when the inflated layout lacks the matching id, and the ?.run block below then skips
     * that tab.
     */
    private var tab1: RadioButton? = null
    private var tab2: RadioButton? = null
    private var tab3: RadioButton? = null
    private var tab4: RadioButton? = null
    private var tab5: RadioButton? = null
    private var activity: Activity? = null

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Lets an externally set listener react before the default params are built from the XML
        // attributes.
        LayoutParamsConfig.layoutParamsListener?.onGenerateLayoutParams()
        return super.generateLayoutParams(attrs)
    }

    fun configure(activity: Activity?, menuConfig: NavigationConfig) {
        val inflate = LayoutInflater.from(context).inflate(menuConfig.layoutRes, this, true)
        rootGroup = inflate as RadioGroup
        tab1 = findViewById(R.id.vBCNavigationTab1)
        tab2 = findViewById(R.id.vBCNavigationTab2)
        tab3 = findViewById(R.id.vBCNavigationTab3)
        tab4 = findViewById(R.id.vBCNavigationTab4)
        tab5 = findViewById(R.id.vBCNavigationTab5)
        rootGroup?.setBackgroundResource(menuConfig.backgroundRes)

        rootGroup?.gravity = menuConfig.gravity
        rootGroup?.orientation = menuConfig.orientation

        // Without an Activity, the tabs keep the layout's own text styling and icons, and the
        // activity field stays unset.
        if (activity == null) return
        this.activity = activity
        tab1?.run {
            // The size is applied as raw pixels, so the config must hold a pixel value.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuConfig.textSize)
            setTextColor(menuConfig.tabColorRes.getColorStateList())
            // Index 0 picks the first entry of SelectorHelper's list, and the later tabs pass 1 to
            // 4 in the same order.
            SelectorHelper.addSelectorFromCache(activity, 0, this)
        }
        tab2?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuConfig.textSize)
            setTextColor(menuConfig.tabColorRes.getColorStateList())
            SelectorHelper.addSelectorFromCache(activity, 1, this)
        }

        tab3?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuConfig.textSize)
            setTextColor(menuConfig.tabColorRes.getColorStateList())
            SelectorHelper.addSelectorFromCache(activity, 2, this)
        }


        tab4?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuConfig.textSize)
            setTextColor(menuConfig.tabColorRes.getColorStateList())
            SelectorHelper.addSelectorFromCache(activity, 3, this)
        }


        tab5?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, menuConfig.textSize)
            setTextColor(menuConfig.tabColorRes.getColorStateList())
            SelectorHelper.addSelectorFromCache(activity, 4, this)
        }
    }

    companion object
}
