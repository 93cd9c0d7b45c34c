/*
 * Base for landscape activities that adapts the screen for landscape before normal creation.
 */
package oms.mmc.fast.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import me.jessyan.autosize.internal.CancelAdapt
import oms.mmc.fast.base.util.AutoScreenAdaptUtil

abstract class BaseLandscapeFastActivity<T : ViewBinding> : BaseFastActivity<T>(), CancelAdapt {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the adaptation is in place before the base class's
        // creation code runs.
        AutoScreenAdaptUtil.adaptLandscapeActivity(this)
        super.onCreate(savedInstanceState)
    }
}
