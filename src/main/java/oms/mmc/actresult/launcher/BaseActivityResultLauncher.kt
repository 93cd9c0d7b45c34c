/*
 * Base for launchers that register one AndroidX contract at construction and let each launch
 * supply its own callback. Every launch overload ends in the three-argument one, which stores the
 * callback, so a later launch replaces a pending one. The input type is widened to I?, so the
 * callback-only overload sends null as input. context is read at construction, so the caller must
 * be an Activity or Fragment.
 */
package oms.mmc.actresult.launcher

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * @param caller Activity、Fragment或者Fragment(v4)
 */
open class BaseActivityResultLauncher<I, O> constructor(

    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>

) {
    protected val context = caller.context
    private var callback: ActivityResultCallback<O>? = null
    private val launcher: ActivityResultLauncher<I?> =
        caller.registerForActivityResult(contract) {
            callback?.onActivityResult(it)
        }


    open fun launch(
        callback: ActivityResultCallback<O>? = null
    ) = launch(null,null,callback)

    open fun launch(
        input: I?,
        callback: ActivityResultCallback<O>? = null
    ) = launch(input,null,callback)

    open fun launch(
        input: I?,
        options:ActivityOptionsCompat?,
        callback: ActivityResultCallback<O>? = null
    ) {
        this.callback = callback
        launcher.launch(input, options)
    }

    open fun unregister() {
        launcher.unregister()
    }

}
