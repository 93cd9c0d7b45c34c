/*
 * Keeps a process-wide stack of live activities and offers lookup, selective finishing and
 * whole-app exit on top of it. The single instance from get() registers lifecycle callbacks when
 * it is built. From then on, each activity is pushed when it is created and removed when it is
 * destroyed, and activities created before that are never tracked. Index 0 holds the oldest entry
 * and the last element the newest. The finishing methods drop entries themselves, so the later
 * destroy callback's removeActivity finds nothing.
 */
package oms.mmc.activityprovider

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process

import java.util.Stack

import kotlin.system.exitProcess

import oms.mmc.fast.base.util.ContextProvider

/**
 * Activity 管理器
 */
class ActivityProvider {

    /**
     * Bottom (index 0) is the oldest tracked activity and the top is the newest; addActivity
     * accepts null, so null entries are possible and readers use safe calls.
     */
    val activityStack = Stack<Activity?>()

    /**
     * Needs ContextProvider to hold a context before this singleton is first touched; a null
     * application context makes the safe call skip registration, so nothing is tracked
     * automatically.
     */
    init {
        (ContextProvider.getInstance().context.applicationContext as Application?)?.registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacksAdapter() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    super.onActivityCreated(activity, savedInstanceState)
                    addActivity(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    super.onActivityDestroyed(activity)
                    removeActivity(activity)
                }
            })
    }

    /**
     * 获取Activity
     */
    fun getActivity(cls: Class<*>): Activity? {
        // Scans from the top, so the newest matching instance wins; the match is on the exact
        // runtime class, so subclasses of cls do not match.
        for (i in (activityStack.size - 1) downTo 0) {
            if (activityStack[i]?.javaClass === cls) {
                return activityStack[i]
            }
        }
        return null
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun getCurrentActivity(): Activity? {
        var activity: Activity? = null
        try {
            // lastElement throws on an empty stack; the exception is caught, so an empty stack
            // yields null.
            activity = activityStack.lastElement()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return activity
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishCurrentActivity() {
        try {
            // On an empty stack lastElement throws and nothing is finished; only a stack trace is
            // printed.
            finishActivity(activityStack.lastElement())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            // Removed before finish(), so the onActivityDestroyed call to removeActivity that
            // follows finds nothing left to remove.
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束到当前activity, 但不包含当前activity
     */
    fun clearTopActivity(cls: Class<*>) {
        // Without a match the loop below would finish every tracked activity, so it returns early.
        if (getActivity(cls) == null) {
            return
        }

        // Removing the top entry keeps the next lower index valid. Example: [A, B, C] with cls B
        // finishes C at i = 2, then meets B at i = 1 and stops, leaving [A, B].
        for (i in (activityStack.size - 1) downTo 0) {
            if (activityStack[i]?.javaClass === cls) {
                return
            } else {
                finishActivity(activityStack[i])
            }
        }
    }

    /**
     * 结束到当前activity, 但不包含当前activity
     */
    fun clearBottomActivity(cls: Class<*>) {
        // The loop below ends only when an entry of cls reaches the bottom, so it is entered only
        // when one exists.
        if (getActivity(cls) == null) {
            return
        }

        // Example: [A, B, C] with cls B finishes A, then finds B at index 0 and stops, leaving [B,
        // C].
        while (true) {
            if (activityStack.firstOrNull()?.javaClass === cls) {
                break
            } else {
                finishActivity(activityStack.firstOrNull())
            }
        }
    }

    /**
     * 从堆栈中移除指定的Activity
     */
    fun removeActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        // Only the newest instance of cls is finished; older instances stay on the stack.
        for (i in (activityStack.size - 1) downTo 0) {
            if (activityStack[i]?.javaClass === cls) {
                finishActivity(activityStack[i])
                break
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        // Every entry is finished before the stack is cleared, so the destroy callbacks that
        // follow have nothing left to remove.
        for (i in activityStack.indices) {
            if (activityStack[i] != null) {
                activityStack[i]?.finish()
            }
        }
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    fun appExit(context: Context, isKillProcess: Boolean) {
        finishAllActivity()
        if (isKillProcess) {
            killAppProcess(context)
        }
    }

    /**
     * 结束应用进程
     */
    fun killAppProcess(context: Context) {
        // With no ActivityManager or no process list it returns before killing anything, including
        // the current process.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val appProcessList = activityManager?.runningAppProcesses ?: return
        for (appProcess in appProcessList) {
            //杀掉除当前进程外的其他进程
            if (appProcess.pid != Process.myPid()) {
                Process.killProcess(appProcess.pid)
            }
        }

        //杀死当前进程
        Process.killProcess(Process.myPid())
        // Ends the JVM with status 0 in case execution continues past the kill call.
        exitProcess(0)
    }

    companion object {

        /**
         * Built eagerly on first use of the companion, which also runs the init block's callback
         * registration once.
         */
        private val instance: ActivityProvider = ActivityProvider()

        @JvmStatic
        fun get(): ActivityProvider {
            return instance
        }
    }
}
