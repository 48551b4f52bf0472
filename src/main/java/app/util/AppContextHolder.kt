/*
 * Lets app.util code use app.context.AppContextHolder here; both names denote one type.
 */
package app.util

typealias AppContextHolder = app.context.AppContextHolder
