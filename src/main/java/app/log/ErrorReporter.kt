/*
 * Lets code in app.log use reporting.ErrorReporter under this name.
 */
package app.log

typealias ErrorReporter = reporting.ErrorReporter
