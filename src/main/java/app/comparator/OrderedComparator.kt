/*
 * Orders Comparable values naturally when order is 0, and in reverse for any other value by
 * swapping the arguments.
 */
package app.comparator

class OrderedComparator(val order: Int) : Comparator<Comparable<Any?>> {
    companion object {
        val ASCENDING = OrderedComparator(0)
        val DESCENDING = OrderedComparator(1)
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int =
        when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }

    /**
     * Returns a shared opposite instance instead of wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any?>> =
        when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
}
