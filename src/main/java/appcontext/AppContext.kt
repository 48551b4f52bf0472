/*
 * Lets appcontext code use app.context.AppContext by its short name; same type.
 */
package appcontext

typealias AppContext = app.context.AppContext
