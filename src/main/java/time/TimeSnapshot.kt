/*
 * Makes app.time.TimeSnapshot usable as time.TimeSnapshot; the alias is the same type, not a
 * wrapper.
 */
package time

typealias TimeSnapshot = app.time.TimeSnapshot
