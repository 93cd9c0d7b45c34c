/*
 * done() posts to the main looper, so tasks may call it from any thread and the counter is only
 * touched there. ended makes the two callbacks exclusive: the last done() or the timeout,
 * whichever runs first, wins, and later done() calls are dropped.
 */
package oms.mmc.fast.base.util

import android.os.Handler
import android.os.Looper

/**
 * 多任务执行器：ASYNC 同时启动全部任务，SYNC 按添加顺序逐个执行；
 * 每个任务完成时调用 done()，全部完成后在主线程回调 onFinish，
 * 超过 timeoutMillis 仍未全部完成则回调 onTimeOut
 */
class MultiAsyncTask @JvmOverloads constructor(
    private val mode: InvokeMode,
    private val listener: OnTasksFinishListener?,
    private val timeoutMillis: Long = 15_000L
) {

    enum class InvokeMode { ASYNC, SYNC }

    interface OnTasksFinishListener {
        fun onFinish()

        fun onTimeOut()
    }

    abstract class Task {
        internal var owner: MultiAsyncTask? = null

        abstract fun taskRun()

        fun done() {
            owner?.onTaskDone()
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val tasks = mutableListOf<Task>()
    private var finished = 0
    private var ended = false
    private val timeout = Runnable {
        if (!ended) {
            ended = true
            listener?.onTimeOut()
        }
    }

    fun addTask(task: Task) {
        task.owner = this
        tasks.add(task)
    }

    fun execute() {
        // With no tasks, onFinish runs at once on the caller's thread and no timeout is posted.
        if (tasks.isEmpty()) {
            end()
            return
        }
        handler.postDelayed(timeout, timeoutMillis)
        when (mode) {
            // Tasks start one after another on the caller's thread; they only overlap if taskRun
            // hands its work off.
            InvokeMode.ASYNC -> tasks.toList().forEach { it.taskRun() }
            InvokeMode.SYNC -> tasks[0].taskRun()
        }
    }

    private fun onTaskDone() {
        handler.post {
            if (ended) return@post
            finished++
            if (finished >= tasks.size) {
                end()
            } else if (mode == InvokeMode.SYNC) {
                // In SYNC, finished doubles as the next index: after task 0 calls done(), finished
                // is 1 and tasks[1] starts.
                tasks[finished].taskRun()
            }
        }
    }

    private fun end() {
        ended = true
        handler.removeCallbacks(timeout)
        listener?.onFinish()
    }
}
