/*
 * Shows the subclass's dialog chain under the single key "fast", so each call replaces the stored
 * chain.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity

abstract class BaseDialogManager : BaseMultiDialogManager() {

    fun show(activity: FragmentActivity?) {
        register(activity, "fast") {
            createBuilder(activity)
        }
    }

    protected abstract fun createBuilder(activity: FragmentActivity?): Builder
}
