package app.log

import android.util.Log
import logging.timberLog

/**
 * The app's log: every call goes to the planted Timber trees. [logger], [instance] and [tree] are
 * this same object, so `LoggerHolder.logger.d(...)` and `LoggerHolder.debug(...)` log alike.
 *
 * Levels, read from the call sites: success and progress messages log at DEBUG, the negative
 * branches that carry on (no price found, a non-200 reply, a page that failed to load) at WARN,
 * and catch blocks at ERROR.
 */
object LoggerHolder {
    @JvmField
    val logger: LoggerHolder = this

    @JvmField
    val instance: LoggerHolder = this

    @JvmField
    val tree: LoggerHolder = this

    @JvmStatic
    fun broadcastMessage(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun log(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun logDebug(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun d(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun debug(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun postUpdate(vararg args: Any?) = timberLog(Log.WARN, args)

    @JvmStatic
    fun logWarning(vararg args: Any?) = timberLog(Log.WARN, args)

    @JvmStatic
    fun sendSignal(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun dispatchVoid(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun logError(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun logFailure(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun error(vararg args: Any?) = timberLog(Log.ERROR, args)
}
