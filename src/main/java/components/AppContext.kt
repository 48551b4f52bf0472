/*
 * Lets code in this package refer to app.context.AppContext as AppContext.
 */
package components

typealias AppContext = app.context.AppContext
