/*
 * Handles ARouter's verdict for one navigation. onContinue builds an explicit Intent from the
 * returned postcard and posts it, with the postcard, to RouterNavigationRunnable5 on the UI
 * thread. onInterrupt only notifies the optional callback.
 */
package oms.mmc.actresult.router

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType

/**
 * Continues an intercepted route: activities are started through the result launcher,
 * providers are resolved and other destinations are instantiated with the postcard extras.
 */
class RouterNavigationInterceptor5(
  private val activity: FragmentActivity,
  private val callback: NavigationCallback?,
  private val postcard: Postcard
) : InterceptorCallback {
  override fun onInterrupt(exception: Throwable?) {
    // Reports the postcard held since construction, not the throwable.
    callback?.onInterrupt(postcard)
  }

  override fun onContinue(p: Postcard?) {
    // A null postcard leads to no launch and no callback.
    p?.run {
      when (type) {
        RouteType.ACTIVITY -> {
          // this@run points at the postcard, because this inside apply is the Intent being filled.
          val intent = Intent(activity, destination).apply {
            val extras = this@run.extras
            if (extras != null) {
              putExtras(extras)
            }

            val flags = this@run.flags
            if (flags != 0) {
              this.flags = flags
            }
            this@run.action?.let { this.action = it }
          }

          // The launch may still be queued when onArrival fires, since runOnUiThread only runs at
          // once on the main thread.
          activity.runOnUiThread(RouterNavigationRunnable5(this, activity, intent))
          callback?.onArrival(this)
        }
        RouteType.PROVIDER -> {
          // The provider is only resolved here, the instance is not used
          val provider = this.provider
        }
        RouteType.FRAGMENT,
        RouteType.BOARDCAST,
        RouteType.SERVICE,
        -> {
          val clazz = this.destination
          try {
            // A public no-argument constructor is required; otherwise the exception is caught and
            // printed.
            clazz.getConstructor().newInstance().apply {
              if (this is Fragment) {
                this.arguments = this@run.extras
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        else -> {

        }
      }
    }
  }
}
