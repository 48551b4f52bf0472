// Stand-in for guava's private Ints.IntArrayAsList: a = array, b = start, c = end.
package V6

/**
 * Takes start, end and then the array, where Guava's constructor takes the array first.
 */
class b_2(@JvmField val b: Int, @JvmField val c: Int, @JvmField val a: IntArray) : java.util.AbstractList<Int>(), java.util.RandomAccess {
    override val size: Int get() = c - b

    override fun get(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return a[b + index]
    }

    override fun set(index: Int, element: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        val old = a[b + index]
        a[b + index] = element
        return old
    }
}
