package app.lazy

class ULongValue(val data: Long) : Comparable<ULongValue> {
    /**
     * Compares as unsigned, so raw -1 reads as 2^64-1 and sorts above 1.
     */
    override fun compareTo(other: ULongValue): Int = java.lang.Long.compareUnsigned(data, other.data)
    override fun equals(other: Any?): Boolean = if (other is ULongValue) data == other.data else false
    override fun hashCode(): Int = data.hashCode()
    override fun toString(): String = java.lang.Long.toUnsignedString(data)
}
