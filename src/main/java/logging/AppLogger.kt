package logging

import android.util.Log

/** Short-named Timber logging: [e] for caught exceptions, [d] for debug notes, [w] for warnings. */
object AppLogger {
    @JvmStatic
    fun e(vararg args: Any?) = timberLog(Log.ERROR, args)

    @JvmStatic
    fun d(vararg args: Any?) = timberLog(Log.DEBUG, args)

    @JvmStatic
    fun w(vararg args: Any?) = timberLog(Log.WARN, args)

    /** Called where a caught exception is swallowed; logs at ERROR. */
    @JvmStatic
    fun report(vararg args: Any?) = timberLog(Log.ERROR, args)
}
