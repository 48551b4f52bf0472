/*
 * Lets appctx code use app.context.AppContextHolder by its short name; same type.
 */
package appctx

typealias AppContextHolder = app.context.AppContextHolder
