/*
 * Lets appcontext code use app.context.AppContextHolder by its short name; same type.
 */
package appcontext

typealias AppContextHolder = app.context.AppContextHolder
