/*
 * Aliases app.time.TimeSnapshot into package Xc, and both names denote one type.
 */
package Xc

typealias TimeSnapshot = app.time.TimeSnapshot
