/*
 * Presents a LongArray as a read-only Collection of ULongValue, answering size, emptiness and
 * membership directly from the array, with the ULongValue items produced by ArrayIterator.
 */
package app.lazy

import app.iterator.ArrayIterator

class ULongArrayView(val storage: LongArray) : Collection<ULongValue> {
    override val size: Int get() = storage.size
    override fun contains(element: ULongValue): Boolean = element.data in storage
    override fun containsAll(elements: Collection<ULongValue>): Boolean =
        (elements as Collection<*>).all { it is ULongValue && it.data in storage }
    override fun isEmpty(): Boolean = storage.isEmpty()
    override fun iterator(): Iterator<ULongValue> = ArrayIterator(storage, 3)
    /**
     * Arrays compare by identity here, so two views are equal only when they wrap the very same
     * LongArray instance.
     */
    override fun equals(other: Any?): Boolean = if (other is ULongArrayView) storage == other.storage else false
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"
}
