/*
 * Wraps a Short and treats it as unsigned when ordering and printing, while equality and hashing
 * use the raw Short.
 */
package app.lazy

class UShortValue(val data: Short) : Comparable<UShortValue> {
    /**
     * Masking with 0xFFFF maps -1 to 65535, so it sorts above 1.
     */
    override fun compareTo(other: UShortValue): Int = (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)
    override fun equals(other: Any?): Boolean = if (other is UShortValue) data == other.data else false
    override fun hashCode(): Int = data.hashCode()
    override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}
