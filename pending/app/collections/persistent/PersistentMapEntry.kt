package app.collections.persistent

import java.util.ConcurrentModificationException

internal class PersistentMapEntry<K, V> (
    val builder: PersistentMapBuilder<K, V>
) : MutableMap.MutableEntry<K, V> {
    /**
     * builder.current must be non-null when the entry is built, or the !! throws
     * NullPointerException.
     */
    override val key: K = builder.current!!.key
    private var currentValue: V = builder.current!!.value
    override val value: V
        get() = currentValue
    override fun setValue(newValue: V): V {
        // The map must not have changed since the iterator took its snapshot.
        if (builder.map.node().mutationCount != builder.mutationCount) {
            throw ConcurrentModificationException()
        }
        val oldValue = currentValue
        builder.map.put(key, newValue)
        // The cached value is updated after the put, so value reflects the write without reading
        // the map again.
        currentValue = newValue
        return oldValue
    }
}
