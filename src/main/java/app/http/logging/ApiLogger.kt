package app.http.logging

import io.ktor.client.plugins.logging.Logger
import timber.log.Timber

/** The HTTP client's log sink: each line Ktor's Logging plugin writes goes to Timber at debug level. */
class ApiLogger(val kind: Int) : Logger {
    override fun log(message: String) {
        Timber.tag("HttpClient").d(message)
    }
}
