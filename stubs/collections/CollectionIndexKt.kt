// Joins kotlin.collections.CollectionsKt.listOf(vararg) (called from Java with an array)
package collections

object CollectionIndexKt {
    @JvmStatic
    fun listOf(elements: Array<out Any?>): List<Any?> = elements.asList()
}
