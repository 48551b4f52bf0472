// Stand-in for firebase datatransport SQLiteEventStore lambda group (not served here). Kind 25 is loadActiveContexts; with no transport store here it yields no contexts.
package A7

class a_2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        25 -> emptyList<Any?>()
        else -> throw UnsupportedOperationException("datatransport lambda $kind is not available here")
    }
}
