/*
 * Lets code in app.log use logging.AppLogger under this name.
 */
package app.log

typealias AppLogger = logging.AppLogger
