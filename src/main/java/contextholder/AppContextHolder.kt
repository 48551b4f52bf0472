/*
 * Lets code in this package refer to app.context.AppContextHolder as AppContextHolder.
 */
package contextholder

typealias AppContextHolder = app.context.AppContextHolder
