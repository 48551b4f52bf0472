/*
 * Presents a ShortArray as a read-only Collection of UShortValue, testing membership on each
 * value's raw Short; equality holds only for views that share the same array instance.
 */
package app.lazy

import app.iterator.ArrayIterator

class UShortArrayView(val storage: ShortArray) : Collection<UShortValue> {
    override val size: Int get() = storage.size
    override fun contains(element: UShortValue): Boolean = element.data in storage
    override fun containsAll(elements: Collection<UShortValue>): Boolean =
        (elements as Collection<*>).all { it is UShortValue && it.data in storage }
    override fun isEmpty(): Boolean = storage.isEmpty()
    override fun iterator(): Iterator<UShortValue> = ArrayIterator(storage, 4)
    override fun equals(other: Any?): Boolean = if (other is UShortArrayView) storage == other.storage else false
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"
}
