// Joins kotlin.collections.SetsKt (plus / minus of one element), as called from Java.
package sets

object DaySetUtils {
    /** The set with [element] added (kotlin `set + element`; a new set, the input is not changed). */
    @JvmStatic
    fun <T> addDay(set: Set<T>, element: T): Set<T> = set + element

    /** The set without [element] (kotlin `set - element`; a new set, the input is not changed). */
    @JvmStatic
    fun <T> removeDay(set: Set<T>, element: T): Set<T> = set - element
}
