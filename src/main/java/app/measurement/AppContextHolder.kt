/*
 * Lets code in app.measurement use app.context.AppContextHolder by this name.
 */
package app.measurement

typealias AppContextHolder = app.context.AppContextHolder
