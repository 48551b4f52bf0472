// Joins kotlin.collections.MapsKt.putAll(map, pairs)
package ca

object B_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun P(map: MutableMap<*, *>, pairs: Array<out Pair<*, *>>) =
        (map as MutableMap<Any?, Any?>).putAll(pairs as Array<out Pair<Any?, Any?>>)
}
