package reporting

import android.util.Log
import logging.timberLog

/** Logs failures that were caught and not rethrown, at ERROR through Timber. */
object ErrorReporter {
    @JvmStatic
    fun logInitFailure(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun logPauseFailure(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun report(vararg args: Any?) = timberLog(Log.ERROR, args)
}
