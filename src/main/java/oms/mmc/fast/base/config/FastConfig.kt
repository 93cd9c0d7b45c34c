/*
 * Holds a single static, nullable, deprecated listener, exposed to Java as a plain field through
 * @JvmField.
 */
package oms.mmc.fast.base.config

import oms.mmc.fast.base.listener.OnGenerateLayoutParamsListener

class FastConfig {
    companion object {
        /**
         * 已废除
         */
        @Deprecated("已废除")
        @JvmField
        var beforeGenerateLayoutParams: OnGenerateLayoutParamsListener? = null
    }
}
