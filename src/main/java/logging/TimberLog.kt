package logging

import timber.log.Timber

/**
 * Logs [args] through Timber at [priority]. Most call sites lost their message in compilation,
 * so whatever arguments are left are logged: the first Throwable becomes the logged error and the
 * other non-null ones are joined with spaces into the message (arrays are spread). With nothing
 * left, Timber drops the call, as it does for a null or empty message.
 */
internal fun timberLog(priority: Int, args: Array<out Any?>) {
    val error = args.firstOrNull { it is Throwable } as Throwable?
    val message = args.filter { it != null && it !== error }.joinToString(" ") {
        if (it is Array<*>) it.joinToString(" ") else it.toString()
    }
    if (message.isEmpty()) {
        Timber.log(priority, error)
    } else {
        Timber.log(priority, error, message)
    }
}
