/*
 * getActivity and getContext return null until init, after init(null), and once the activity has
 * been garbage collected.
 */
package oms.mmc.fast.vm

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * ViewModel 基类：协程排到主线程的下一轮执行（调用方先把数据备好），ViewModel 清除时一并取消；
 * init 传入的页面以弱引用保存，供 getActivity/getContext 取用
 */
open class BaseViewModel : ViewModel() {

    private var activityRef: WeakReference<Activity>? = null

    open fun init(activity: Activity?) {
        // A later init replaces the page held before.
        activityRef = activity?.let { WeakReference(it) }
    }

    fun getActivity(): Activity? = activityRef?.get()

    /**
     * Returns the page itself, so it shares getActivity's null cases.
     */
    fun getContext(): Context? = getActivity()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main, block = block)

    fun doUILaunch(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}
