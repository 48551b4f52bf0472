package logging

import timber.log.Timber

object Logger {
    fun debug(message: String) = Timber.d(message)

    fun error(t: Throwable, message: String) = Timber.e(t, message)
}
