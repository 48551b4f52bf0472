/*
 * Lets code in this package refer to app.context.AppContext as AppContext.
 */
package context

typealias AppContext = app.context.AppContext
