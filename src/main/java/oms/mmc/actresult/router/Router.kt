/*
 * Routes app navigation through ARouter and delivers each launched activity's result to a Kotlin
 * lambda instead of onActivityResult. The context-free overload hands the built Postcard to
 * ARouter's own navigation. The FragmentActivity and Fragment overloads run the pipeline here:
 * optional transition, PretreatmentService veto, route completion, lost or found callbacks, then
 * interceptors or direct dispatch by route type. Activity routes end in innerNavigationRunnable,
 * which registers a one-shot launcher on the host activity's ActivityResultRegistry, launches the
 * intent and applies the transition. Provider routes return the provider, and fragment-like routes
 * return a fresh instance.
 */
package oms.mmc.actresult.router

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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

import oms.mmc.actresult.core.ActivityResultApi

/**
 * Holds no fields, so every call builds its own Postcard and nothing is shared between
 * navigations.
 */
object Router {

    /**
     * 初始化ActivityResultApi
     */
    fun initActivityResultApi(app: Application) = ActivityResultApi.init(app)

    /**
     * ARouter参数注入
     *
     * @param any 需要注入参数的对象
     */
    fun inject(any: Any?) = ARouter.getInstance().inject(any)

    /**
     * 打开日志和debug模式
     */
    fun openLogAndDebug() {
        // Both switches are global ARouter settings, so they affect every later navigation in the
        // process, not just calls made through this object.
        ARouter.openLog()
        ARouter.openDebug()
    }

    /**
     * 导航方法
     *
     * @param url 导航的Route路由地址
     * @param args 传递的参数
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     * @param navigationCallback 导航回调
     * @return 根据路由类型返回, 非[Activity]和[Fragment]类型，直接返回路由对象,[IProvider]类型返回具体的实现对象
     */
    @JvmStatic
    @JvmOverloads
    fun navigation(
        url: String?,
        args: Bundle? = null,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
        navigationCallback: NavigationCallback? = null
    ): Any? = ARouter.getInstance().build(url).with(args).run {
        // The transition is applied only when both animations are given; with one missing the
        // Postcard keeps its -1 values and no transition is overridden.
        if (enterAnim != null && exitAnim != null) {
            withTransition(enterAnim, exitAnim)
        }
        // ARouter runs its own pipeline here with no context, so no result lambda exists and this
        // object's pretreatment, interception and result handling are not involved.
        navigation(null, navigationCallback)
    }

    /**
     * 导航方法
     *
     * @param activity 发起跳转的Activity
     * @param url 导航的Route路由地址
     * @param args 传递的参数
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     * @param navigationCallback 导航回调
     * @param onActivityResult 跳转页面返回结果的回调
     * @return 根据路由类型返回, 非[Activity]和[Fragment]类型，直接返回路由对象,[IProvider]类型返回具体的实现对象
     */
    @JvmStatic
    @JvmOverloads
    fun navigation(
        activity: FragmentActivity?,
        url: String?,
        args: Bundle? = null,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
        navigationCallback: NavigationCallback? = null,
        onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }
    ): Any? {
        // The Postcard is built before the null check below, so a null activity still parses the
        // url but stops before any callback is invoked.
        ARouter.getInstance().run {
            build(url).with(args).run {
                if (enterAnim != null && exitAnim != null) {
                    withTransition(enterAnim, exitAnim)
                }
                // Returning here means neither PretreatmentService nor navigationCallback is
                // called.
                if (activity == null) {
                    return null
                }
                (navigation(PretreatmentService::class.java) as? PretreatmentService)
                    ?.let { pTService ->
                        if (!pTService.onPretreatment(activity, this)) {
                            // 预处理失败，不再执行路由
                            return null
                        }
                    }
                // Set only after pretreatment has agreed to proceed; the DegradeService fallback
                // and the activity branch both read this context.
                context = activity
                try {
                    // Completion fills in destination, type, provider and the green-channel flag
                    // from the route table, and throws NoRouteFoundException when the path is not
                    // registered.
                    LogisticsCenter.completion(this)
                } catch (ex: NoRouteFoundException) {
                    debugLog(activity, path, group)
                    // Exactly one party hears about a lost route: the caller's callback wins, and
                    // the global DegradeService is asked only when no callback was passed.
                    if (navigationCallback != null) {
                        navigationCallback.onLost(this)
                    } else {
                        (navigation(DegradeService::class.java) as? DegradeService)
                            ?.onLost(context, this)
                    }
                    return null
                }
                // onFound fires only after completion succeeded, before any interceptor has run.
                if (navigationCallback != null) {
                    navigationCallback.onFound(this)
                }
                val interceptorService = navigation(InterceptorService::class.java) as? InterceptorService
                // Interceptors are skipped for green-channel routes or when no InterceptorService
                // is registered; when they do run, the launch happens later in the interceptor
                // callback and this method falls through to return null.
                if (!isGreenChannel && interceptorService != null) {
                    interceptorService.doInterceptions(
                        this,
                        navigationInterceptorCallback(
                            activity,
                            navigationCallback,
                            onActivityResult,
                            this
                        )
                    )
                } else {
                    when (type) {
                        RouteType.ACTIVITY -> {
                            // Build intent
                            val intent = Intent(context, destination)
                            // Only the Postcard's extras bundle is copied; a null bundle leaves
                            // the intent without extras.
                            extras?.let { intent.putExtras(it) }

                            // Set flags
                            val flags = flags
                            // Zero means no flags were set, so the intent keeps its defaults; any
                            // other value replaces the intent's flags entirely.
                            if (0 != flags) {
                                intent.flags = flags
                            }

                            // Set Actions
                            val action = action
                            if (action != null) {
                                intent.action = this.action
                            }

                            // Navigation in main looper.
                            activity.runOnUiThread(
                                innerNavigationRunnable(
                                    this,
                                    activity,
                                    intent,
                                    onActivityResult
                                )
                            )

                            // onArrival reports that the launch was handed to the UI thread, not
                            // that the target activity has started; off the UI thread
                            // runOnUiThread only queues the runnable.
                            if (navigationCallback != null) {
                                navigationCallback.onArrival(this)
                            }
                        }
                        // For provider routes completion has already supplied the provider
                        // instance, so it is returned without any intent.
                        RouteType.PROVIDER  -> {
                            return provider
                        }
                        // These types are created through the public no-argument constructor; only
                        // a Fragment receives the extras as arguments, and any reflection failure
                        // is printed and yields null.
                        RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                            val fragmentMeta = destination

                            return try {
                                val instance = fragmentMeta.getConstructor().newInstance()
                                if (instance is Fragment) {
                                    instance.arguments = extras
                                }

                                instance
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                null
                            }
                        }

                        else                        -> return null
                    }
                }
            }
        }
        // Reached after an activity launch or after handing off to interceptors, so callers get
        // null for activity routes either way.
        return null
    }

    /**
     * 导航方法
     *
     * @param fragment 发起跳转的Fragment
     * @param url 导航的Route路由地址
     * @param args 传递的参数
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     * @param navigationCallback 导航回调
     * @param onActivityResult 跳转页面返回结果的回调
     * @return 根据路由类型返回, 非[Activity]和[Fragment]类型，直接返回路由对象,[IProvider]类型返回具体的实现对象
     */
    @JvmStatic
    @JvmOverloads
    fun navigation(
        fragment: Fragment?,
        url: String?,
        args: Bundle? = null,
        enterAnim: Int? = null,
        exitAnim: Int? = null,
        navigationCallback: NavigationCallback? = null,
        onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }
    ): Any? {
        ARouter.getInstance().run {
            build(url).with(args).run {
                if (enterAnim != null && exitAnim != null) {
                    withTransition(enterAnim, exitAnim)
                }
                // A null fragment returns null, but a fragment that is not attached makes
                // requireActivity throw IllegalStateException instead.
                val activity = fragment?.requireActivity()
                if (activity == null) {
                    return null
                }
                (navigation(PretreatmentService::class.java) as? PretreatmentService)
                    ?.let { pTService ->
                        if (!pTService.onPretreatment(activity, this)) {
                            // 预处理失败，不再执行路由
                            return null
                        }
                    }
                // The host activity, not the fragment, becomes the context, so the result launcher
                // is registered on the activity's registry and the lambda runs even if the
                // fragment is gone.
                context = activity
                try {
                    LogisticsCenter.completion(this)
                } catch (ex: NoRouteFoundException) {
                    debugLog(activity, path, group)
                    if (navigationCallback != null) {
                        navigationCallback.onLost(this)
                    } else {
                        (navigation(DegradeService::class.java) as? DegradeService)
                            ?.onLost(context, this)
                    }
                    return null
                }
                if (navigationCallback != null) {
                    navigationCallback.onFound(this)
                }
                val interceptorService = navigation(InterceptorService::class.java) as? InterceptorService
                if (!isGreenChannel && interceptorService != null) {
                    interceptorService.doInterceptions(
                        this,
                        navigationInterceptorCallback(
                            activity,
                            navigationCallback,
                            onActivityResult,
                            this
                        )
                    )
                } else {
                    when (type) {
                        RouteType.ACTIVITY -> {
                            // Build intent
                            val intent = Intent(context, destination)
                            extras?.let { intent.putExtras(it) }

                            // Set flags
                            val flags = flags
                            if (0 != flags) {
                                intent.flags = flags
                            }

                            // Set Actions
                            val action = action
                            if (action != null) {
                                intent.action = this.action
                            }

                            // Navigation in main looper.
                            activity.runOnUiThread(
                                innerNavigationRunnable(
                                    this,
                                    activity,
                                    intent,
                                    onActivityResult
                                )
                            )

                            if (navigationCallback != null) {
                                navigationCallback.onArrival(this)
                            }
                        }
                        RouteType.PROVIDER  -> {
                            return provider
                        }
                        RouteType.BOARDCAST, RouteType.CONTENT_PROVIDER, RouteType.FRAGMENT -> {
                            val fragmentMeta = destination

                            return try {
                                val instance = fragmentMeta.getConstructor().newInstance()
                                if (instance is Fragment) {
                                    instance.arguments = extras
                                }

                                instance
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                null
                            }
                        }

                        else                        -> return null
                    }
                }
            }
        }
        // Same fall-through as the activity overload: activity launches and intercepted routes
        // both return null.
        return null
    }

    /**
     * 拦截器回调：放行后跳转目标页面，被拦截时通知导航回调
     */
    private fun navigationInterceptorCallback(
        activity: FragmentActivity,
        navigationCallback: NavigationCallback?,
        onActivityResult: (Int, Intent?) -> Unit,
        postcard: Postcard
    ): InterceptorCallback = object : InterceptorCallback {
        // The intent is rebuilt from continuePostcard so that extras, flags or action changed by
        // interceptors take effect; this path always treats the route as an activity.
        override fun onContinue(continuePostcard: Postcard) {
            val intent = Intent(activity, continuePostcard.destination)
            continuePostcard.extras?.let { intent.putExtras(it) }
            if (0 != continuePostcard.flags) {
                intent.flags = continuePostcard.flags
            }
            continuePostcard.action?.let { intent.action = it }
            // Interceptors may finish on a background thread, so the launch is posted to the UI
            // thread the same way as the direct path.
            activity.runOnUiThread(innerNavigationRunnable(continuePostcard, activity, intent, onActivityResult))
            navigationCallback?.onArrival(continuePostcard)
        }

        // The throwable is dropped and the callback gets the original postcard; with no
        // navigationCallback an interruption is silent.
        override fun onInterrupt(exception: Throwable?) {
            navigationCallback?.onInterrupt(postcard)
        }
    }

    /**
     * 启动目标Activity并把返回结果交给onActivityResult，同时应用转场动画
     */
    private fun innerNavigationRunnable(
        postcard: Postcard,
        activity: FragmentActivity,
        intent: Intent,
        onActivityResult: (Int, Intent?) -> Unit
    ): Runnable = Runnable {
        // lateinit lets the result callback refer to the launcher that the register call is about
        // to return.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // Registering on the registry directly, without a LifecycleOwner, allows registration
        // after onCreate; the key adds System.nanoTime so two launches of the same path, such as
        // /a/b twice, get distinct keys.
        launcher = activity.activityResultRegistry.register(
            "${postcard.path}#${System.nanoTime()}",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher.unregister()
            // The launcher is unregistered first because lifecycle-free registrations are not
            // cleaned up automatically, then the lambda receives the result code and the possibly
            // null data intent.
            onActivityResult(result.resultCode, result.data)
        }
        launcher.launch(intent)
        // -1 is the Postcard's value when no transition was set; the override comes straight after
        // launch so it applies to this activity switch.
        if (-1 != postcard.enterAnim && -1 != postcard.exitAnim) {
            activity.overridePendingTransition(postcard.enterAnim, postcard.exitAnim)
        }
    }

}
