package errorhandling

import android.util.Log
import logging.timberLog

/** Logs an exception that was caught and swallowed, at ERROR through Timber. */
object ErrorHandler {
    @JvmStatic
    fun onError(vararg args: Any?) = timberLog(Log.ERROR, args)
}
