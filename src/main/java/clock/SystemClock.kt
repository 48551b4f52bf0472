/*
 * Lets clock code name time.SystemClock as SystemClock; both names denote one type.
 */
package clock

typealias SystemClock = time.SystemClock
