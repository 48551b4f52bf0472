/*
 * Lets app.util2 code use app.context.AppContext by its short name; same type.
 */
package app.util2

typealias AppContext = app.context.AppContext
