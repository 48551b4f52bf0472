/*
 * Exposes app.strict.StrictPageState under the sc package name.
 */
package sc

typealias StrictPageState = app.strict.StrictPageState
