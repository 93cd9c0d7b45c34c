/*
 * Keeps one XActivityResultContract per live FragmentActivity in a shared static map. An entry is
 * added on the create callback, then removed and unregistered on the destroy callback. The class
 * receives these callbacks only after it is registered on the Application.
 */
package oms.mmc.actresult.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * 为每个创建的 FragmentActivity 注册一个启动 Activity 并接收结果的 launcher，
 * 以放入其 Intent 的 key（"activityResultApi"）登记，Activity 销毁时注销；
 * activityResultLauncher() 按该 key 取回 launcher
 */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is FragmentActivity) {
            return
        }
        // Registered while the activity is being created, before it is started, as AndroidX
        // requires.
        val key = activity.javaClass.name + "@" + System.identityHashCode(activity)
        // The key is the class name plus the identity hash, as in "a.b.MainActivity@1234". Storing
        // it in the Intent lets the destroy callback read back the exact same key.
        activity.intent.putExtra(KEY, key)
        resultLauncherMap[key] = XActivityResultContract(activity, ActivityResultContracts.StartActivityForResult())
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Activities without the extra, such as those that are not a FragmentActivity, return
        // here.
        val key = activity.intent?.getStringExtra(KEY) ?: return
        // remove yields null for a missing key, so unregister runs at most once per entry.
        resultLauncherMap.remove(key)?.unregister()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private const val KEY = "activityResultApi"

        @JvmStatic
        val resultLauncherMap = HashMap<String, XActivityResultContract<*, *>>()
    }
}
