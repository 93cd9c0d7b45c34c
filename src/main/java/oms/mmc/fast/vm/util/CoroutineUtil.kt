/*
 * Runs suspend blocks on the main thread or the IO dispatcher inside one scope whose supervisor
 * job is the parent of every coroutine started here. Uncaught failures from doUILaunch reach
 * exceptionHandler, which forwards them to an optional callback. doIOSuspend instead wraps the
 * result or the throwable in a Response. Calling cancel stops all of these children.
 */
package oms.mmc.fast.vm.util

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response

class CoroutineUtil {

    /**
     * Called from exceptionHandler with each uncaught exception, but only for launches that keep
     * the default handler.
     */
    var observeExceptionCallback: ((throwable: Throwable) -> Unit)? = null

    companion object {

        /**
         * Created on first access and shared, so cancel on it affects every caller.
         */
        @JvmStatic
        val instance: CoroutineUtil by lazy { CoroutineUtil() }
    }


    /**
     * 协程的总工作
     */
    private val viewModelJob = SupervisorJob()

    /**
     * 主线程协程作用域
     */
    val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * 异常捕获参数
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, exception ->
        observeExceptionCallback?.invoke(exception)
        exception.printStackTrace()
    }

    /**
     * 启动协程-主线程
     */
    fun doUILaunch(
        handler: CoroutineExceptionHandler = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Because the parent is a SupervisorJob, one failing launch does not cancel its siblings
        // or the scope.
        uiScope.launch(Dispatchers.Main + handler) { block() }
    }

    /**
     * IO线程执行耗时操作
     */
    suspend fun <T> doIOLaunch(
        block: suspend CoroutineScope.() -> T?
    ): T? = withContext(uiScope.coroutineContext + Dispatchers.IO,
        block = block
    )

    /**
     * IO线程异步执行耗时操作
     */
    suspend fun <T> doAsync(
        block: suspend CoroutineScope.() -> T?
    ): Deferred<T?> = uiScope.async(Dispatchers.IO,
        block = block
    )

    /**
     * 同步请求，并返回全部返回值
     */
    suspend fun <T> doIOSuspend(
        block: suspend CoroutineScope.() -> T?
    ): Response<T> = suspendCoroutine {
        // If the scope is already cancelled the body never runs, so this flag lets
        // invokeOnCompletion resume with the cause instead of suspending the caller forever.
        val started = AtomicBoolean(false)
        uiScope.launch(Dispatchers.IO) {
            started.set(true)
            try {
                val data = block()
                it.resume(Response<T>(data, null))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                it.resume(
                    Response<T>(
                        null, throwable
                    )
                )
            }
        }.invokeOnCompletion { cause ->
            if (!started.get() && cause != null) {
                // The started check keeps the continuation from being resumed twice, since a
                // started body already resumed it.
                it.resume(Response<T>(null, cause))
            }
        }
    }

    fun cancel() {
        viewModelJob.cancel()
    }
}
