/*
 * Builds chains of dialogs and starts them. Builder links each added node to the one before it,
 * and register keeps the builder in a shared map keyed by name. It then shows the first node, and
 * the links carry the rest. Entries leave the map when their activity is destroyed.
 */
package oms.mmc.fastdialog.check

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseMultiDialogManager {
    class Builder {
        val dialogs: MutableList<DialogNode> = ArrayList()

        /**
         * The first node is marked shown, and every later node becomes nextDialog of the current
         * last one. With reset, the node removes itself from the list once it finishes, but
         * existing nextDialog links stay as they are.
         */
        fun addDialog(dialog: DialogNode, reset: Boolean = false): Builder {
            if (dialogs.size == 0) {
                dialog.markShown()
            } else {
                dialogs.lastOrNull()?.nextDialog = dialog
            }
            if (reset) {
                dialog.onFinish = {
                    dialogs.remove(dialog)
                }
            }
            dialogs.add(dialog)
            return this
        }
    }

    companion object {
        private val builders = HashMap<String, Builder>()

        /**
         * With a null activity no observer is added, so the map entry is kept until the same key
         * is registered again.
         */
        fun register(activity: FragmentActivity?, key: String, build: () -> Builder) {
            val builder = build()
            builders[key] = builder
            activity?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        // The identity check means a newer builder registered under the same key
                        // is not removed when an older activity is destroyed.
                        if (builders[key] === builder) {
                            builders.remove(key)
                        }
                    }
                }
            })
            builder.dialogs.firstOrNull()?.show(activity)
        }
    }
}
