// Joins kotlin.collections.EmptyList (the shared empty list read from Java as a static field)
package collections

object EmptyCollections {
    @JvmField
    val emptyList: List<Nothing> = kotlin.collections.emptyList()
}
