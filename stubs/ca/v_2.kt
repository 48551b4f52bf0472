// Joins kotlin.collections.EmptyList (`a` = the empty list)
package ca

object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
