package app.time

import org.joda.time.DateTime

/** One reading of the wall clock, in epoch milliseconds (now, unless given). */
class TimeSnapshot(val millis: Long = System.currentTimeMillis()) {

    /** The reading in epoch milliseconds (same as [millis]). */
    val currentTime: Long get() = millis

    /** Local midnight at the start of this reading's day. */
    fun startOfDay(): TimeSnapshot = TimeSnapshot(DateTime(millis).withTimeAtStartOfDay().millis)
}
