/*
 * Exposes appcontext.ContextProvider under the providers package name.
 */
package providers

typealias ContextProvider = appcontext.ContextProvider
