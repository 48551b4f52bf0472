/*
 * Lets code in app.log use logging.Logger under this name.
 */
package app.log

typealias Logger = logging.Logger
