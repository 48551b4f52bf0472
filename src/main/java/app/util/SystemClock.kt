/*
 * Lets app.util code name time.SystemClock as SystemClock; both names denote one type.
 */
package app.util

typealias SystemClock = time.SystemClock
