package oms.mmc.fast.base.ext

import android.os.CountDownTimer
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Returns the timer already started, so keep it to call cancel(). Each tick reports the time left
 * split into days, hours, minutes and seconds.
 */
fun startCountDown(
    duration: Long, interval:Long = 1000L, onFinishCallback:(()->Unit)? = null,
    millisUntilFinishedCallback: (Long, Int, Int, Int) -> Unit
) = object: CountDownTimer(duration, interval) {

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        millisUntilFinished.splitTime(millisUntilFinishedCallback)
    }

    /**
     * Callback fired when the time is up.
     */
    override fun onFinish() {
        onFinishCallback?.invoke()
    }
}.start()

@OptIn(ExperimentalTime::class)
fun Long.splitTime(
    callback: (Long, Int, Int, Int) -> Unit
) {
    // For example, 90061000 ms gives (1, 1, 1, 1). Hours run 0-23 because whole days are taken out
    // first.
    val duration = this.toDuration(DurationUnit.MILLISECONDS)
    duration.toComponents { days, hours, minutes, seconds, _ ->
        callback.invoke(days, hours, minutes, seconds)
    }
}
