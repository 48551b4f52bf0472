// Joins kotlin.collections.CollectionsKt.collectionSizeOrDefault
package ca

object p_2 {
    @JvmStatic
    fun N(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
