/*
 * Continues an ARouter navigation after interceptors pass. Activity routes become an Intent
 * carrying the postcard's extras, non-zero flags and action, launched by RouterNavigationLaunch9
 * on the UI thread before onArrival is reported. Broadcast, content-provider and fragment routes
 * instantiate the destination reflectively and give fragments the extras as arguments.
 * Interruption forwards the constructor's postcard to the callback.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType

class RouterNavigationInterceptor9 constructor(
    private val activity: FragmentActivity,
    private val callback: NavigationCallback?,
    private val postcard: Postcard
) : InterceptorCallback {
    override fun onContinue(p: Postcard?) {
        p?.apply {
            when (type) {
                RouteType.ACTIVITY -> {
                    val intent = Intent(activity, destination).apply {
                        p.extras?.let(::putExtras)
                        // Flags are applied only when non-zero, so an unset postcard keeps the
                        // Intent's defaults.
                        if (p.flags != 0) setFlags(p.flags)

                        p.action?.let { action = p.action }
                    }

                    // When called off the main thread the launch is only queued, so onArrival may
                    // be reported before the target activity starts.
                    activity.runOnUiThread(
                        RouterNavigationLaunch9(
                            p,
                            activity,
                            intent
                        )
                    )

                    // Callback
                    callback?.onArrival(this)
                }
                RouteType.PROVIDER -> {
                    provider
                }
                RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                    val fragmentMeta = destination
                    try {
                        // A destination without a public no-argument constructor makes this throw;
                        // the catch prints it and nothing else happens.
                        val instance = fragmentMeta.getConstructor().newInstance()
                        if (instance is Fragment) {
                            instance.arguments = extras
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                else -> {

                }
            }
        }
    }
    /**
     * The throwable is dropped here, and the callback gets the postcard held since construction
     * rather than the one in flight.
     */
    override fun onInterrupt(exception: Throwable?) {
        callback?.onInterrupt(postcard)
    }
}
