/*
 * Lets code in this package refer to appcontext.ContextProvider as ContextProvider.
 */
package contextprovider

typealias ContextProvider = appcontext.ContextProvider
