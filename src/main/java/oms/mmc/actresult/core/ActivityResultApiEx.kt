/*
 * Extension functions on FragmentActivity and Fragment start another activity through a launcher
 * taken from ActivityLifecycleCallbacks.resultLauncherMap. The map key is the "activityResultApi"
 * string extra of the host activity's intent. Each variant builds or receives an Intent and calls
 * launch with an ActivityResultCallback that splits the ActivityResult into resultCode and data
 * for the caller's lambda. Fragment variants go through requireActivity(), which throws if the
 * fragment is not attached. If the key is absent or unmapped, the launcher is null and the ?. call
 * launches nothing.
 */
package oms.mmc.actresult.core

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Looks up the launcher registered for this activity under the key passed in its intent.
fun FragmentActivity.activityResultLauncher(): XActivityResultContract<Intent, ActivityResult>? {
    // The key is read from the host activity's own intent, so an activity started without this
    // extra gets no launcher.
    val key = intent.getStringExtra("activityResultApi")
    // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so the !!
    // below never sees null.
    return if (TextUtils.isEmpty(key)) {
        null
    } else {
        ActivityLifecycleCallbacks.resultLauncherMap[key!!] as XActivityResultContract<Intent, ActivityResult>?
    }
}

/**
 * The default lambda ignores the result, so callers can launch without handling it.
 */
fun FragmentActivity.registerForActivityResult(
    intent: Intent,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    activityResultLauncher()?.launch(intent, ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(
    noinline onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    activityResultLauncher()?.launch(Intent(this, T::class.java), ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

/**
 * intentExtra runs on the intent before launch so callers can add extras; the target class comes
 * from the reified T.
 */
inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(
    intentExtra: (intent: Intent) -> Unit = {},
    noinline onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(this, T::class.java)
    intentExtra.invoke(intent)
    activityResultLauncher()?.launch(intent, ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

/**
 * Launches with no caller lambda; the result fields are read only into local values.
 */
fun FragmentActivity.registerForActivityResult(intent: Intent) {
    activityResultLauncher()?.launch(intent, ActivityResultCallback {
        val resultCode = it.resultCode
        val data = it.data
    })
}

/**
 * Works like the activity version, but resolves the launcher through the fragment's host activity.
 */
fun Fragment.registerForActivityResult(
    intent: Intent,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    requireActivity().activityResultLauncher()?.launch(intent, ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
    noinline onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    requireActivity().activityResultLauncher()?.launch(Intent(this.requireActivity(), T::class.java), ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
    intentExtra: (intent: Intent) -> Unit = {},
    noinline onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(requireActivity(), T::class.java)
    intentExtra.invoke(intent)
    requireActivity().activityResultLauncher()?.launch(intent, ActivityResultCallback {
        onActivityResult.invoke(it.resultCode, it.data)
    })
}

fun Fragment.registerForActivityResult(intent: Intent) {
    requireActivity().activityResultLauncher()?.launch(intent, ActivityResultCallback {
        val resultCode = it.resultCode
        val data = it.data
    })
}

/**
 * Unlike the earlier variant with intentExtra, this one gives intentExtra no default and takes no
 * result lambda.
 */
inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(
    intentExtra: (intent: Intent) -> Unit) {
    val intent = Intent(requireActivity(), T::class.java)
    intentExtra.invoke(intent)
    requireActivity().activityResultLauncher()?.launch(intent, ActivityResultCallback {
        val resultCode = it.resultCode
        val data = it.data
    })
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult() {
    val intent = Intent(requireActivity(), T::class.java)
    requireActivity().activityResultLauncher()?.launch(intent, ActivityResultCallback {
        val resultCode = it.resultCode
        val data = it.data
    })
}
