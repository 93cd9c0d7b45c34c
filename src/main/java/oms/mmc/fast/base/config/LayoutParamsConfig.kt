/*
 * Holds one process-wide, replaceable layout-params listener, exposed as a static field.
 */
package oms.mmc.fast.base.config

import oms.mmc.fast.base.listener.OnGenerateLayoutParamsListener

class LayoutParamsConfig {
    companion object {
        @JvmField
        var layoutParamsListener: OnGenerateLayoutParamsListener? = null
    }
}
