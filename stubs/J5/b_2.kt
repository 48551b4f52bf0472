// Stand-in for a firebase datatransport lambda group (not served here), merged by R8 with other library lambdas; only kind 3 is joined
package J5

import android.database.Cursor

/**
 * Kind 3 - SQLiteEventStore.loadClientMetrics cursor reader: [a] is the store, [b] the map from
 * log source to its dropped-event entries, [c] the metrics builder (D4.i_2, b = log source
 * metrics). Reads every (log_source, reason, events_dropped_count) row into the map, hands the
 * per-source lists to the builder and returns the built metrics.
 * Other kinds (7: a camera surface combiner) are not identified and fail loudly.
 */
class b_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /** One dropped-events entry: how many events of a log source were dropped and why. */
    data class Dropped(val reason: H5.c_2, val count: Long)

    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            val cursor = p1 as Cursor
            @Suppress("UNCHECKED_CAST")
            val metricsMap = b as MutableMap<Any?, Any?>
            while (cursor.moveToNext()) {
                val logSource = cursor.getString(0)
                val reasonNumber = cursor.getInt(1)
                val reason = H5.c_2.entries.firstOrNull { it.number == reasonNumber } ?: H5.c_2.REASON_UNKNOWN
                val count = cursor.getLong(2)
                @Suppress("UNCHECKED_CAST")
                val list = metricsMap.getOrPut(logSource) { ArrayList<Dropped>() } as MutableList<Dropped>
                list.add(Dropped(reason, count))
            }
            val builder = c as D4.i_2
            @Suppress("UNCHECKED_CAST")
            val perSource = builder.b as MutableList<Any?>
            for ((logSource, dropped) in metricsMap) {
                perSource.add(logSource to dropped)
            }
            H5.a_2()
        }
        else -> throw UnsupportedOperationException("J5.b_2 kind $kind is not joined")
    }
}
