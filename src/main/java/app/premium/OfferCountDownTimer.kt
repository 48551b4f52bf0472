package app.premium

import android.os.CountDownTimer

/**
 * The offer page's countdown: an [android.os.CountDownTimer] over [durationMs] that reports the
 * time left to [onTick] every [intervalMs] and calls [onFinish] when the offer window closes.
 * Like [CountDownTimer] it ticks on the looper of the thread that creates it (the main thread
 * for the offer pages); callers stop it with [cancel].
 */
class OfferCountDownTimer(
    durationMs: Long,
    intervalMs: Long = 1000L,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit,
) : CountDownTimer(durationMs, intervalMs) {

    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
