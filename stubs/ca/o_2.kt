// Joins kotlin.collections.CollectionsKt list builders (listOf, mutableListOf, listOfNotNull over an array)
package ca

object o_2 {
    /** listOf(*elements) */
    @JvmStatic
    fun <T> F(elements: Array<out T>): List<T> = elements.asList().toList()

    /** mutableListOf(*elements) */
    @JvmStatic
    fun <T> I(elements: Array<out T>): MutableList<T> = elements.toMutableList()

    /** listOfNotNull(*elements) */
    @JvmStatic
    fun <T : Any> J(elements: Array<out T?>): List<T> = elements.filterNotNull()
}
