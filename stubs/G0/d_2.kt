// Joins androidx.compose.runtime.collection.MutableVector (a = content, c = size, d addAll, l isNotEmpty, o removeAt)
@file:JvmName("Join_d_2")

package G0

import androidx.compose.runtime.collection.MutableVector

typealias d_2 = MutableVector<*>

/** MutableVector(content, size = 0): an empty vector with the capacity of [content]. */
@Suppress("UNCHECKED_CAST")
fun <T> d_2(content: Array<T?>): MutableVector<T> = MutableVector<Any?>(content.size) as MutableVector<T>

/** MutableVector.content, seen as a list of the first [c] elements. */
val <T> MutableVector<T>.a: List<T> get() = asMutableList()

/** MutableVector.size. */
val MutableVector<*>.c: Int get() = size

/** MutableVector.addAll(index, elements). */
fun <T> MutableVector<T>.d(index: Int, elements: List<T>): Boolean = addAll(index, elements)

/** MutableVector.isNotEmpty(). */
fun MutableVector<*>.l(): Boolean = isNotEmpty()

/** MutableVector.removeAt(index). */
fun <T> MutableVector<T>.o(index: Int): T = removeAt(index)
