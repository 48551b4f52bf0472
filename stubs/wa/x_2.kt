// Stand-in for firebase datatransport Logging (not served here): F = tag, y = debug with one argument, A = error.
package wa

import android.os.Build
import android.util.Log

object x_2 {
    private const val LOG_PREFIX = "TRuntime."

    /** The log tag: "TRuntime." + tag, cut to 23 characters before API 26. */
    @JvmStatic
    fun F(tag: String): String {
        val full = LOG_PREFIX + tag
        return if (Build.VERSION.SDK_INT < 26 && full.length > 23) full.substring(0, 23) else full
    }

    /** Logs String.format(message, arg) at debug level under [tag]. */
    @JvmStatic
    fun y(arg: Any?, tag: String, message: String) {
        val t = F(tag)
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(message, arg))
    }

    /** Logs [message] with [e] at error level under [tag]. */
    @JvmStatic
    fun A(e: Throwable, tag: String, message: String) {
        val t = F(tag)
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e)
    }
}
