// Joins kotlin.collections.CollectionsKt.addAll(collection, elements)
package ca

object t_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun P(collection: MutableCollection<*>, elements: Iterable<*>): Boolean =
        (collection as MutableCollection<Any?>).addAll(elements)
}
