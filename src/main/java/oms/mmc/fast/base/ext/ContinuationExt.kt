/*
 * Resumes a continuation only while it is active, skipping cancelled or already completed ones.
 */
package oms.mmc.fast.base.ext

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.resumeOnActive(value: T) {
    if (isActive) {
        resume(value)
    }
}
