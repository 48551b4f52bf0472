// Joins timber.log.Timber (static forest logging; the levels are read from the call sites)
package Bd

import timber.log.Timber

object LoggerHolder {
    /** Timber.d */
    @JvmStatic
    fun broadcastMessage(vararg args: Any?) = Timber.d(message(args))

    /** Timber.w */
    @JvmStatic
    fun dispatchEvent(vararg args: Any?) = Timber.w(message(args))

    /** Timber.e */
    @JvmStatic
    fun reportError(vararg args: Any?) = Timber.e(message(args))

    private fun message(args: Array<out Any?>): String = args.joinToString(" ")
}
