package logging

import android.util.Log
import timber.log.Timber

object Logger {
    fun debug(message: String) = Timber.d(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)

    /** Debug log whose message was lost in compilation: logs whatever arguments are given. */
    @JvmStatic
    fun debug(vararg args: Any?) = timberLog(Log.DEBUG, args)

    /** Used in catch blocks: logs the given arguments at ERROR. */
    @JvmStatic
    fun log(vararg args: Any?) = timberLog(Log.ERROR, args)
}
