package iterators

import android.view.View
import android.view.ViewGroup
import app.lazy.ULongValue
import app.lazy.UShortValue

/**
 * Index-based iterator over an array-like source; [kind] says what the source is:
 * 3 = a LongArray read as unsigned longs (items are [ULongValue]),
 * 4 = a ShortArray read as unsigned shorts (items are [UShortValue]),
 * 7 = the child views of a [ViewGroup] (removal takes the last returned child out of the group).
 */
class ArrayIterator<T>(val source: Any, val kind: Int) : MutableIterator<T> {
    private var index = 0

    init {
        require(kind == 3 || kind == 4 || kind == 7) { "Unknown iterator kind $kind" }
    }

    private val size: Int
        get() = when (kind) {
            3 -> (source as LongArray).size
            4 -> (source as ShortArray).size
            else -> (source as ViewGroup).childCount
        }

    override fun hasNext(): Boolean = index < size

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) {
            if (kind == 7) throw IndexOutOfBoundsException()
            throw NoSuchElementException(index.toString())
        }
        val item: Any = when (kind) {
            3 -> ULongValue((source as LongArray)[index])
            4 -> UShortValue((source as ShortArray)[index])
            else -> (source as ViewGroup).getChildAt(index) as View
        }
        index++
        return item as T
    }

    override fun remove() {
        if (kind != 7) throw UnsupportedOperationException("Operation is not supported for read-only collection")
        index--
        (source as ViewGroup).removeViewAt(index)
    }
}
