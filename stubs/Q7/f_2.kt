// Joins timber.log.Timber (Forest static logging; the call sites' messages were stripped, so only the level remains)
package Q7

import timber.log.Timber

object f_2 {
    /** Timber.d */
    @JvmStatic
    fun m(vararg args: Any?) = Timber.d(message(args))

    /** Timber.e */
    @JvmStatic
    fun s(vararg args: Any?) = Timber.e(message(args))

    /** Timber.w */
    @JvmStatic
    fun r(vararg args: Any?) = Timber.w(message(args))

    /** Timber.e (throwable overload; the throwable was stripped) */
    @JvmStatic
    fun l(vararg args: Any?) = Timber.e(message(args))

    private fun message(args: Array<out Any?>): String = args.joinToString(" ") { if (it is Array<*>) it.joinToString(" ") else it.toString() }
}
