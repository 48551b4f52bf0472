/*
 * Aliases app.context.AppContextHolder into package E4, and both names denote one type.
 */
package E4

typealias AppContextHolder = app.context.AppContextHolder
