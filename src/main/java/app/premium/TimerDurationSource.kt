package app.premium

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * How long the intro offer still runs. The offer window starts the first time an offer page asks
 * (stored in [AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER], whose default 0 means "not
 * started"); [fetch] then calls back with the milliseconds left, and not at all once the window
 * has closed, so an ended offer shows no countdown again.
 *
 * Guessed: the window length [OFFER_WINDOW_MS] is stored nowhere in the app (no constant, no
 * remote key); 15 minutes is a guess that fits the countdown text, which shows only minutes and
 * seconds (see app.ui.common.formatDuration).
 */
object TimerDurationSource {

    /** Guessed length of the offer window (see the class comment). */
    const val OFFER_WINDOW_MS: Long = 15 * 60 * 1000L

    /** Calls [callback] on the caller's thread with the time left in ms, if the offer still runs. */
    fun fetch(callback: (Long) -> Unit) {
        val now = System.currentTimeMillis()
        var start = AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER
        if (start <= 0L || start > now) {
            start = now
            AppSharedPrefs.INTRO_PURCHASE_OFFER_START_TIMER = start
        }
        val remaining = OFFER_WINDOW_MS - (now - start)
        if (remaining > 0L) {
            callback(remaining)
        }
    }
}
