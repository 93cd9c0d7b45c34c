/*
 * Extends ARouter's Postcard so a route can be opened from a FragmentActivity or Fragment, with
 * the launched activity's result passed to a lambda. Each navigation overload runs the same
 * pipeline. An optional PretreatmentService may veto, then LogisticsCenter.completion resolves the
 * route, and a missing route goes to the NavigationCallback or the DegradeService. After that,
 * either the InterceptorService decides in onContinue, or the route type is dispatched at once.
 * Activity routes become an Intent started through activityResultLauncher() on the UI thread,
 * provider routes return the provider, and fragment-like routes return a fresh instance. debugLog
 * toasts lost routes in debug mode, and innerNavigation repeats only the dispatch step.
 */
package oms.mmc.actresult.router

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import oms.mmc.actresult.core.activityResultLauncher

/**
 * Postcard跳转到目的地，带返回事件回调
 */
public fun Postcard.navigation(
    activity: FragmentActivity?,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> },
): Any? {
    // Rejects a null activity, and the smart cast lets the rest use it as non-null. Returning here
    // means nothing is launched and onActivityResult is never called.
    if (activity !is FragmentActivity) {
        return null
    }
    // Looked up on every call. When no PretreatmentService is registered, the lookup yields null
    // and the veto check is skipped.
    val ps = ARouter.getInstance().navigation(
        PretreatmentService::class.java
    )
    // A false answer stops navigation before the route is resolved, so neither the degrade service
    // nor the interceptors are reached, and the caller gets null.
    if (ps != null && !ps.onPretreatment(activity, this)) {
        return null
    }
    val mContext: Context = activity
    // Stored on the postcard before completion, so the postcard carries the caller's activity into
    // the degrade and interceptor services it is handed to.
    this.context = mContext
    try {
        // Resolves the path against ARouter's route table and fills in the postcard's destination
        // and type. An unknown path throws NoRouteFoundException, handled below.
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        // For a lost route, a debug toast comes first. Then the DegradeService, if one is
        // registered, receives the postcard, and the function returns null either way.
        debugLog(activity, this.path, this.group)
        val degradeService =
            ARouter.getInstance().navigation(
                DegradeService::class.java
            )
        degradeService?.onLost(
            mContext,
            this
        )
        return null
    }
    val interceptorService =
        ARouter.getInstance().navigation(
            InterceptorService::class.java
        )
    // Interceptors run only for a postcard that is not a green channel, and only when an
    // InterceptorService exists. Otherwise the else branch dispatches directly and its value is
    // returned.
    if (!this.isGreenChannel && interceptorService != null) {
        interceptorService!!.doInterceptions(
            this,
            object : InterceptorCallback {
                // Runs once the interceptors let the postcard through, and rebuilds the launch
                // from the postcard it is given. Only the ACTIVITY case has an effect the caller
                // sees. The provider or instance produced in the other cases is discarded, because
                // onContinue returns nothing and the outer function returns null after
                // doInterceptions.
                override fun onContinue(postcard: Postcard?) {
                    postcard?.let {
                        when (it.type) {
                            RouteType.ACTIVITY -> {
                                // The activity serves as the Intent's context, and the target
                                // class is the destination that completion set.
                                val activityIntent =
                                    Intent(
                                        activity,
                                        postcard.destination
                                    )
                                // A null extras Bundle leaves the Intent without extras; otherwise
                                // every key is copied in.
                                it.extras?.let {
                                        extras ->
                                    activityIntent.putExtras(
                                        extras
                                    )
                                }
                                // Set flags.
                                if (it.flags != 0) {
                                    // Assignment replaces the Intent's flags rather than adding to
                                    // them. A value of 0 counts as unset: flags = 0x10000000 is
                                    // written, while 0 leaves the Intent as built.
                                    activityIntent.flags = it.flags
                                }
                                it.action?.let {
                                        action ->
                                    activityIntent.action = it.action
                                }
                                // runOnUiThread runs the block at once on the main thread and
                                // posts it otherwise. This keeps the transition and the launch on
                                // the main thread whichever thread onContinue arrives on.
                                activity.runOnUiThread {
                                    // -1 marks an animation as unset, so the override applies only
                                    // when both are set. For example, enterAnim = 5 with exitAnim
                                    // = -1 keeps the default transition.
                                    if (it.enterAnim != -1 && it.exitAnim != -1) {
                                        activity.overridePendingTransition(it.enterAnim, it.exitAnim)
                                    }
                                    // If activityResultLauncher() yields null, the launch is
                                    // skipped without notice and onActivityResult never fires.
                                    // Otherwise the result's code and data are forwarded to the
                                    // caller's lambda.
                                    val launch = activity.activityResultLauncher()
                                    launch?.launch(
                                        activityIntent,
                                        ActivityResultCallback<ActivityResult> { result ->
                                            onActivityResult(result.resultCode, result.data)
                                        }
                                    )
                                }
                            }

                            // The provider is read but its value goes nowhere on this path.
                            RouteType.PROVIDER ->
                                it.provider

                            // Builds the destination through its public no-arg constructor and,
                            // for a Fragment, attaches the extras as arguments. The instance is
                            // not handed back, and a construction failure is only printed.
                            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                                val fragmentMeta =
                                    it.destination
                                try {
                                    val instance = fragmentMeta.getConstructor().newInstance()
                                    if (instance is Fragment) {
                                        instance.arguments = it.extras
                                    }
                                    Unit
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            else -> { }
                        }
                    }
                }

                // In this overload an interruption is ignored: nothing is reported and
                // onActivityResult never fires.
                override fun onInterrupt(exception: Throwable?) {
                }
            },
        )
    } else {
        // Direct path: the value of this when is the function's result, and a null or unlisted
        // type falls to else and yields null.
        return when (this.type) {
            RouteType.ACTIVITY -> {
                // Built from the same postcard fields, and by the same rules, as the interceptor
                // path.
                val activityIntent = Intent(mContext, this.destination)
                this.extras?.let { activityIntent.putExtras(it) }
                // Set flags.
                if (this.flags != 0) {
                    activityIntent.flags = this.flags
                }
                this.action?.let { activityIntent.action = this.action }
                activity.runOnUiThread {
                    if (this.enterAnim != -1 && this.exitAnim != -1) {
                        activity.overridePendingTransition(this.enterAnim, this.exitAnim)
                    }
                    val launch = activity.activityResultLauncher()
                    launch?.launch(
                        activityIntent,
                        ActivityResultCallback<ActivityResult> { result ->
                            onActivityResult(result.resultCode, result.data)
                        }
                    )
                }
                // Activity routes return null, because the outcome arrives later through
                // onActivityResult.
                null
            }
            // Returns the postcard's provider instance straight to the caller.
            RouteType.PROVIDER ->
                this.provider

            // BOARDCAST and CONTENT_PROVIDER routes share this branch, so they also get a new
            // instance from the no-arg constructor. Only a Fragment receives the extras as
            // arguments.
            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                val fragmentMeta = this.destination
                try {
                    // getConstructor finds only a public no-arg constructor. A class without one
                    // throws NoSuchMethodException, which the catch below handles.
                    val instance = fragmentMeta.getConstructor().newInstance()
                    if (instance is Fragment) {
                        instance.arguments = this.extras
                    }
                    instance
                } catch (ex: Exception) {
                    // After printing the stack trace, the caller receives Unit, which is neither
                    // null nor an instance.
                    ex.printStackTrace()
                    Unit
                }
            }

            else -> null
        }
    }
    // Reached only after the postcard has been handed to the interceptors; whatever onContinue
    // does, this overload returns null here.
    return null
}

/**
 * Same pipeline as the activity overload, except that the host activity is taken from the
 * fragment. The result is delivered through the activity's launcher, not one tied to the fragment.
 */
public fun Postcard.navigation(
    fragment: Fragment?,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> },
): Any? {
    // A null fragment makes activity null and the function returns null. A fragment not attached
    // to an activity makes requireActivity throw IllegalStateException instead of returning.
    val activity = fragment?.requireActivity()
    if (activity !is FragmentActivity) {
        return null
    }
    val ps = ARouter.getInstance().navigation(
        PretreatmentService::class.java
    )
    // As in the activity overload, a false pretreatment answer ends navigation with null.
    if (ps != null && !ps.onPretreatment(activity, this)) {
        return null
    }
    val mContext: Context = activity
    this.context = mContext
    try {
        // An unresolved path lands in the catch below, which returns null after the optional
        // degrade handling.
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        debugLog(activity, this.path, this.group)
        val degradeService =
            ARouter.getInstance().navigation(
                DegradeService::class.java
            )
        degradeService?.onLost(
            mContext,
            this
        )
        return null
    }
    val interceptorService =
        ARouter.getInstance().navigation(
            InterceptorService::class.java
        )
    // Same split as the activity overload: interceptors unless green channel or no service, else
    // immediate dispatch.
    if (!this.isGreenChannel && interceptorService != null) {
        interceptorService!!.doInterceptions(
            this,
            object : InterceptorCallback {
                // Matches the activity overload's onContinue. Only the ACTIVITY case launches, and
                // nothing computed here reaches this function's return value.
                override fun onContinue(postcard: Postcard?) {
                    postcard?.let {
                        when (it.type) {
                            RouteType.ACTIVITY -> {
                                val activityIntent =
                                    Intent(
                                        activity,
                                        postcard.destination
                                    )
                                it.extras?.let {
                                        extras ->
                                    activityIntent.putExtras(
                                        extras
                                    )
                                }
                                // Set flags.
                                if (it.flags != 0) {
                                    activityIntent.flags = it.flags
                                }
                                it.action?.let {
                                        action ->
                                    activityIntent.action = it.action
                                }
                                // The launch runs on the main thread through the host activity, so
                                // the result is reported to onActivityResult even though
                                // navigation began from a fragment.
                                activity.runOnUiThread {
                                    if (it.enterAnim != -1 && it.exitAnim != -1) {
                                        activity.overridePendingTransition(it.enterAnim, it.exitAnim)
                                    }
                                    val launch = activity.activityResultLauncher()
                                    launch?.launch(
                                        activityIntent,
                                        ActivityResultCallback<ActivityResult> { result ->
                                            onActivityResult(result.resultCode, result.data)
                                        }
                                    )
                                }
                            }

                            RouteType.PROVIDER ->
                                it.provider

                            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                                val fragmentMeta =
                                    it.destination
                                try {
                                    val instance = fragmentMeta.getConstructor().newInstance()
                                    if (instance is Fragment) {
                                        instance.arguments = it.extras
                                    }
                                    Unit
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            else -> { }
                        }
                    }
                }

                // Interruption is ignored here as well, so the caller is never told and no result
                // arrives.
                override fun onInterrupt(exception: Throwable?) {
                }
            },
        )
    } else {
        // Direct dispatch, with the same return values as the activity overload.
        return when (this.type) {
            RouteType.ACTIVITY -> {
                val activityIntent = Intent(mContext, this.destination)
                this.extras?.let { activityIntent.putExtras(it) }
                // Set flags.
                if (this.flags != 0) {
                    activityIntent.flags = this.flags
                }
                this.action?.let { activityIntent.action = this.action }
                activity.runOnUiThread {
                    if (this.enterAnim != -1 && this.exitAnim != -1) {
                        activity.overridePendingTransition(this.enterAnim, this.exitAnim)
                    }
                    val launch = activity.activityResultLauncher()
                    launch?.launch(
                        activityIntent,
                        ActivityResultCallback<ActivityResult> { result ->
                            onActivityResult(result.resultCode, result.data)
                        }
                    )
                }
                null
            }
            RouteType.PROVIDER ->
                this.provider

            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                val fragmentMeta = this.destination
                try {
                    val instance = fragmentMeta.getConstructor().newInstance()
                    if (instance is Fragment) {
                        instance.arguments = this.extras
                    }
                    instance
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A failed construction again yields Unit.
                    Unit
                }
            }

            else -> null
        }
    }
    // Reached only on the interceptor path.
    return null
}

/**
 * Fragment-hosted overload that also reports progress to a NavigationCallback. onLost replaces the
 * degrade service for a missing route, and onFound follows a successful completion. onArrival
 * follows the scheduling of an activity launch, and onInterrupt forwards an interceptor stop.
 */
public fun Postcard.navigation(
    fragment: Fragment?,
    callback: NavigationCallback?,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> },
): Any? {
    // A null fragment returns null before any callback method runs.
    val activity = fragment?.requireActivity()
    if (activity !is FragmentActivity) {
        return null
    }
    val ps = ARouter.getInstance().navigation(
        PretreatmentService::class.java
    )
    if (ps != null && !ps.onPretreatment(activity, this)) {
        return null
    }
    val mContext: Context = activity
    this.context = mContext
    try {
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        debugLog(activity, this.path, this.group)
        // With a callback present the DegradeService is not consulted at all. Without one, it is
        // consulted, and the null return is the same in both cases.
        if (null != callback) {
            callback.onLost(this)
        } else {
            val degradeService =
                ARouter.getInstance().navigation(
                    DegradeService::class.java
                )
            degradeService?.onLost(mContext, this)
        }
        return null
    }
    // Fires after the route resolves and before interceptors run, so onFound is reported even when
    // an interceptor later interrupts.
    callback?.onFound(this)
    val interceptorService =
        ARouter.getInstance().navigation(
            InterceptorService::class.java
        )
    // On the interceptor path, this overload still returns null at the end, and the callback
    // carries the later outcome.
    if (!this.isGreenChannel && interceptorService != null) {
        interceptorService!!.doInterceptions(
            this,
            object : InterceptorCallback {
                override fun onContinue(postcard: Postcard?) {
                    postcard?.let {
                        when (it.type) {
                            RouteType.ACTIVITY -> {
                                val activityIntent =
                                    Intent(
                                        activity,
                                        postcard.destination
                                    )
                                it.extras?.let {
                                        extras ->
                                    activityIntent.putExtras(
                                        extras
                                    )
                                }
                                // Set flags.
                                if (it.flags != 0) {
                                    activityIntent.flags = it.flags
                                }
                                it.action?.let {
                                        action ->
                                    activityIntent.action = it.action
                                }
                                activity.runOnUiThread {
                                    if (it.enterAnim != -1 && it.exitAnim != -1) {
                                        activity.overridePendingTransition(it.enterAnim, it.exitAnim)
                                    }
                                    val launch = activity.activityResultLauncher()
                                    launch?.launch(
                                        activityIntent,
                                        ActivityResultCallback<ActivityResult> { result ->
                                            onActivityResult(result.resultCode, result.data)
                                        }
                                    )

                                }
                                // Called right after runOnUiThread returns. Off the main thread
                                // that precedes the launch, and it happens even when no launcher
                                // exists and nothing starts.
                                callback?.onArrival(it)
                            }

                            RouteType.PROVIDER ->
                                it.provider

                            // Fragment-like and provider routes get no onArrival in this overload,
                            // on either path.
                            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                                val destination =
                                    it.destination
                                try {
                                    val instance = destination.getConstructor().newInstance()
                                    if (instance is Fragment) {
                                        instance.arguments = it.extras
                                    }
                                    Unit
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            else -> { }
                        }
                    }
                }

                override fun onInterrupt(exception: Throwable?) {
                    // Forwards the receiver postcard through the labeled this; the exception
                    // itself is not passed on.
                    callback?.onInterrupt(this@navigation)
                }
            },
        )
    } else {
        return when (this.type) {
            RouteType.ACTIVITY -> {
                val activityIntent = Intent(mContext, this.destination)
                this.extras?.let { activityIntent.putExtras(it) }
                // Set flags.
                val flags = this.flags
                // Same rule as elsewhere: 0 leaves the Intent's flags as built.
                if (0 != flags) {
                    activityIntent.flags = flags
                }
                this.action?.let { activityIntent.action = this.action }
                activity.runOnUiThread {
                    if (this.enterAnim != -1 && this.exitAnim != -1) {
                        activity.overridePendingTransition(this.enterAnim, this.exitAnim)
                    }
                    val launch = activity.activityResultLauncher()
                    launch?.launch(
                        activityIntent,
                        ActivityResultCallback<ActivityResult> { result ->
                            onActivityResult(result.resultCode, result.data)
                        }
                    )
                }
                // On the direct path too, onArrival follows the scheduling of the launch, not the
                // start of the launched activity.
                callback?.onArrival(this)
                null
            }
            RouteType.PROVIDER ->
            // Return its instance.
                this.provider

            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                val destination = this.destination
                try {
                    val instance = destination.getConstructor().newInstance()
                    if (instance is Fragment) {
                        instance.arguments = this.extras
                    }
                    instance
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Failure yields Unit, as in the other overloads.
                    Unit
                }
            }

            else -> null
        }
    }
    // Reached only after handing off to the interceptors.
    return null
}

/**
 * Activity-hosted counterpart of the fragment overload with a NavigationCallback. The callback
 * order and return values match that overload.
 */
public fun Postcard.navigation(
    activity: FragmentActivity?,
    callback: NavigationCallback?,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> },
): Any? {
    // A null activity returns null with no callback method called.
    if (activity !is FragmentActivity) {
        return null
    }
    val ps = ARouter.getInstance().navigation(
        PretreatmentService::class.java
    )
    if (ps != null && !ps.onPretreatment(activity, this)) {
        return null
    }
    val mContext: Context = activity
    this.context = mContext
    try {
        LogisticsCenter.completion(this)
    } catch (ex: NoRouteFoundException) {
        debugLog(activity, this.path, this.group)
        // The callback's onLost takes precedence; the DegradeService is the fallback only when
        // callback is null.
        if (null != callback) {
            callback.onLost(this)
        } else {
            val degradeService =
                ARouter.getInstance().navigation(
                    DegradeService::class.java
                )
            degradeService?.onLost(mContext, this)
        }
        return null
    }
    // Reported before interception, so a caller may see onFound followed by onInterrupt.
    callback?.onFound(this)
    val interceptorService =
        ARouter.getInstance().navigation(
            InterceptorService::class.java
        )
    if (!this.isGreenChannel && interceptorService != null) {
        interceptorService!!.doInterceptions(
            this,
            object : InterceptorCallback {
                override fun onContinue(postcard: Postcard?) {
                    postcard?.let {
                        when (it.type) {
                            RouteType.ACTIVITY -> {
                                val activityIntent =
                                    Intent(
                                        activity,
                                        postcard.destination
                                    )
                                it.extras?.let {
                                        extras ->
                                    activityIntent.putExtras(
                                        extras
                                    )
                                }
                                // Set flags.
                                if (it.flags != 0) {
                                    activityIntent.flags = it.flags
                                }
                                it.action?.let {
                                        action ->
                                    activityIntent.action = it.action
                                }
                                activity.runOnUiThread {
                                    if (it.enterAnim != -1 && it.exitAnim != -1) {
                                        activity.overridePendingTransition(it.enterAnim, it.exitAnim)
                                    }
                                    val launch = activity.activityResultLauncher()
                                    launch?.launch(
                                        activityIntent,
                                        ActivityResultCallback<ActivityResult> { result ->
                                            onActivityResult(result.resultCode, result.data)
                                        }
                                    )
                                }
                                // Runs whether or not activityResultLauncher() produced a
                                // launcher.
                                callback?.onArrival(it)
                            }

                            RouteType.PROVIDER ->
                                it.provider

                            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                                val destination =
                                    it.destination
                                try {
                                    val instance = destination.getConstructor().newInstance()
                                    if (instance is Fragment) {
                                        instance.arguments = it.extras
                                    }
                                    Unit
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            else -> { }
                        }
                    }
                }

                override fun onInterrupt(exception: Throwable?) {
                    // The caller learns of the interruption only through this forward, with the
                    // original postcard.
                    callback?.onInterrupt(this@navigation)
                }
            },
        )
    } else {
        return when (this.type) {
            RouteType.ACTIVITY -> {
                val activityIntent = Intent(mContext, this.destination)
                this.extras?.let { activityIntent.putExtras(it) }
                // Set flags.
                val flags = this.flags
                if (0 != flags) {
                    activityIntent.flags = flags
                }
                this.action?.let { activityIntent.action = this.action }
                activity.runOnUiThread {
                    if (this.enterAnim != -1 && this.exitAnim != -1) {
                        activity.overridePendingTransition(this.enterAnim, this.exitAnim)
                    }
                    val launch = activity.activityResultLauncher()
                    launch?.launch(
                        activityIntent,
                        ActivityResultCallback<ActivityResult> { result ->
                            onActivityResult(result.resultCode, result.data)
                        }
                    )
                }
                // Signals arrival once the launch has been handed to runOnUiThread.
                callback?.onArrival(this)
                null
            }
            RouteType.PROVIDER ->
            // Return its instance.
                this.provider

            RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                val destination = this.destination
                try {
                    val instance = destination.getConstructor().newInstance()
                    if (instance is Fragment) {
                        instance.arguments = this.extras
                    }
                    instance
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Unit
                }
            }

            else -> null
        }
    }
    // Interceptor path ends with null regardless of route type.
    return null
}

/**
 * Shows a long toast naming the unmatched path and group, but only while ARouter's debug mode is
 * on. A null path or group appears as the text null. runOnUiThread lets it be called from any
 * thread.
 */
public fun debugLog(activity: FragmentActivity, path: String?, group: String?) {
    if (ARouter.debuggable()) {
        // Show friendly tips for user.
        activity.runOnUiThread({
            Toast.makeText(
                activity,
                "There's no route matched!\n" +
                    "Path = [" + path + "]\n" +
                    "Group = [" + group + "]",
                Toast.LENGTH_LONG,
            ).show()
        })
    }
}

/**
 * Performs only the dispatch step for a postcard whose type and destination are already filled in.
 * It does no pretreatment, completion, lost-route handling or interception, so a caller must do
 * those first. It returns null for activity routes, the provider for provider routes, and a new
 * instance or Unit for fragment-like routes. A null or other type also gives null.
 */
public fun innerNavigation(
    activity: FragmentActivity,
    postcard: Postcard,
    callback: NavigationCallback?,
    onActivityResult: (resultCode: Int, data: Intent?) -> Unit = { _, _ -> },
): Any? {
    return when (postcard.type) {
        RouteType.ACTIVITY -> {
            val mContext: Context = activity
            // Uses the activity as context, so the Intent targets the destination class resolved
            // earlier.
            val intent = Intent(mContext, postcard.destination)
            postcard.extras?.let { intent.putExtras(it) }
            // Set flags.
            val flags = postcard.flags
            if (0 != flags) {
                intent.flags = flags
            }
            // A null action leaves the Intent's action unset.
            if (postcard.action != null) {
                intent.action = postcard.action
            }
            // Transition and launch are scheduled on the main thread, with the result forwarded to
            // onActivityResult when a launcher exists.
            activity.runOnUiThread {
                if (postcard.enterAnim != -1 && postcard.exitAnim != -1) {
                    activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
                }
                val launch = activity.activityResultLauncher()
                launch?.launch(
                    intent,
                    ActivityResultCallback<ActivityResult> { result ->
                        onActivityResult(result.resultCode, result.data)
                    }
                )
            }
            // onArrival follows the scheduling, not the actual start, as in the navigation
            // overloads.
            callback?.onArrival(postcard)
            null
        }
        RouteType.PROVIDER ->
        // Return its instance.
            postcard.provider

        // Only a Fragment instance receives the extras as arguments; broadcast and
        // content-provider instances are returned bare.
        RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
            val destination = postcard.destination
            try {
                val instance = destination.getConstructor().newInstance()
                if (instance is Fragment) {
                    instance.arguments = postcard.extras
                }
                instance
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A missing public no-arg constructor or a throwing constructor ends here with
                // Unit.
                Unit
            }
        }

        else -> null
    }
}
