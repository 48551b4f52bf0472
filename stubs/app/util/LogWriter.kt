// Joins org.slf4j.Logger and the slf4j logger lookup ktor's KtorSimpleLogger(name) does
package app.util

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory

typealias LogWriter = Logger

/** slf4j's logging backend (the bound provider). */
object LoggerHolder {
    @JvmStatic
    fun provider(): LoggerProvider = LoggerProvider
}

/** The bound slf4j provider; [factory] is its logger factory. */
object LoggerProvider {
    fun factory(): ILoggerFactory = LoggerFactory.getILoggerFactory()
}

/** The logger of this factory with the given name. */
fun ILoggerFactory.named(name: String): Logger = getLogger(name)
