/*
 * Lets this package reach app.context.AppContextHolder, which gives the application context, under
 * the same name.
 */
package app.contextholder

typealias AppContextHolder = app.context.AppContextHolder
