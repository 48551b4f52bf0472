/*
 * Lets code in this package refer to app.context.AppContext as AppContext.
 */
package core

typealias AppContext = app.context.AppContext
