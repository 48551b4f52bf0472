/*
 * Lets code in this package write LoggerHolder for app.log.LoggerHolder, and both names are the
 * same type.
 */
package logging

typealias LoggerHolder = app.log.LoggerHolder
