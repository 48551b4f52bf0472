// Joins org.joda.time.DateTime (renamed; `Timestamp().millis` is the current time in ms)
package time

typealias Timestamp = org.joda.time.DateTime
