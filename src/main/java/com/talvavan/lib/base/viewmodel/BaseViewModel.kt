/*
 * Base view model that runs coroutines on a main-thread scope tied to a SupervisorJob, which
 * onCleared cancels. launchUI publishes caught exceptions through error and signals completion
 * through finally. doIOSuspend runs a block on the IO dispatcher and resumes the caller with its
 * result, or with null on failure.
 */
package com.talvavan.lib.base.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others in uiScope.
     */
    private val viewModelJob = SupervisorJob()

    protected val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val errorData: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }
    private val finallyData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    val error: LiveData<Exception>
        get() = errorData

    val finally: LiveData<Int>
        get() = finallyData

    var activity: Context? = null

    /**
     * 在主线程启动一个协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) {

        uiScope.launch(Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                // LiveData.value must be set on the main thread, which this coroutine runs on.
                errorData.value = e
            } finally {

                // The value 200 is emitted after every run, whether it succeeded or threw.
                finallyData.value = 200
            }
        }
    }

    suspend fun <T> doIOSuspend(block: suspend CoroutineScope.() -> T?): T? = suspendCoroutine {
        uiScope.launch(Dispatchers.IO) {
            try {
                // Resumes the suspended caller with the block's result.
                it.resume(block())
            } catch (e: Throwable) {
                e.printStackTrace()
                // A failure resumes with null, so callers see a failure the same way as a block
                // that returned null.
                it.resume(null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started from uiScope once the view model is cleared.
        viewModelJob.cancel()
    }
}
