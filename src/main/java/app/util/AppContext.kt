/*
 * Lets app.util code use app.context.AppContext under this package's name; same type.
 */
package app.util

typealias AppContext = app.context.AppContext
