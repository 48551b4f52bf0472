package callback

import app.util2.SharedUtils

/**
 * Logs a switch change as one analytics event whose name is the switch's prefix followed by the
 * new state, e.g. `block_yt_shorts_true`.
 */
object Analytics {
    /** Logs [prefix] + [on] as an event of [event] on [page] (`"switch"`, `"HomeSwitchPage"`). */
    @JvmStatic
    fun logSwitchEvent(prefix: String, event: String, page: String, on: Boolean) {
        SharedUtils.logAnalyticsEvent(event, page, prefix + on)
    }

    /** Same as [logSwitchEvent]; the name the Kotlin callers use. */
    @JvmStatic
    fun logToggle(prefix: String, event: String, page: String, on: Boolean) {
        logSwitchEvent(prefix, event, page, on)
    }
}
