/*
 * Carries on a router navigation once the interceptor chain is done. When the chain continues, an
 * activity route becomes an Intent that is launched through the activity's result launcher on the
 * UI thread. When the chain is interrupted, the callback is told. The activity, callback and
 * postcard are fixed when the object is built.
 */
package oms.mmc.actresult.router

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import oms.mmc.actresult.core.activityResultLauncher

internal class NavigationInterceptor1 (
    private val activity: FragmentActivity,
    private val callback: NavigationCallback?,
    private val postcard: Postcard
) : InterceptorCallback {
    /**
     * The parameter shadows the constructor's postcard, so only the chain's postcard is read here.
     * A null one returns with no callback.
     */
    override fun onContinue(postcard: Postcard?) {
        postcard?.let {
            when (postcard.type) {
                RouteType.ACTIVITY -> {
                    // Build intent
                    val intent = Intent(activity, postcard.destination)
                    val extras: Bundle? = postcard.extras
                    if (extras != null) {
                        intent.putExtras(extras)
                    }

                    // Set flags.
                    if (postcard.flags != 0) {
                        intent.flags = postcard.flags
                    }

                    // Set Actions
                    if (null != postcard.action) {
                        intent.action = postcard.action
                    }

                    // Navigation in main looper.
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            // Both animations must differ from -1; an enterAnim with exitAnim -1
                            // keeps the default transition.
                            if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
                                activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
                            }

                           // If the launcher is null, nothing starts and nothing reports it.
                           activity.activityResultLauncher()?.launch(intent, NavigationResultCallback1())
                        }
                    })

                    // Fires right after handing off to the UI thread, so from another thread it
                    // can come before the launch runs.
                    if (null != callback) { // Navigation over.
                        callback.onArrival(postcard)
                    }
                }
                RouteType.PROVIDER -> postcard.provider

                RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                    val destination = postcard.destination

                    try {
                        // Needs a public no-argument constructor. Failures are only printed and
                        // the callback is not told.
                        val instance = destination.getConstructor().newInstance()
                        if (instance is Fragment)
                            instance.arguments = postcard.extras
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Reports the constructor's postcard; the exception is dropped.
     */
    override fun onInterrupt(exception: Throwable?) {
        callback?.onInterrupt(postcard)
    }

}
