// Joins kotlin.collections.EmptyMap (`a` = the empty map)
package ca

object w_2 {
    @JvmField
    val a: Map<Nothing, Nothing> = emptyMap()
}
