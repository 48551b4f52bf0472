/*
 * Works like MappingFunction but with two functions. Kind 0 creates a DualObserverSnapshot with a
 * fresh id. Any other kind calls first, then second, on the same argument and returns Unit,
 * dropping both results.
 */
package app.collections.persistent

class SelectorFunction(val first: (Any?) -> Any?, val second: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val parent = it as StateSnapshot
                val id = synchronized(SnapshotIds.lock) { SnapshotIds.nextId++ }
                return DualObserverSnapshot(id, parent, first, second)
            }
            1 -> {
                // Order matters when first has effects that second depends on.
                first(it)
                second(it)
                return Unit
            }
            else -> {
                first(it)
                second(it)
                return Unit
            }
        }
    }
}
