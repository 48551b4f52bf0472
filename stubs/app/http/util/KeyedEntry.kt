// Joins io.ktor.util.Entry (file-private in ktor-utils' CaseInsensitiveMap.kt, reimplemented minimally)
package app.http.util

/** A map entry of CaseInsensitiveMap's entry views; setValue returns the new value, as Ktor's does. */
class KeyedEntry<Key, Value>(override val key: Key, value: Value) : MutableMap.MutableEntry<Key, Value> {
    private var current: Value = value

    override val value: Value get() = current

    override fun setValue(newValue: Value): Value {
        current = newValue
        return current
    }

    override fun hashCode(): Int = 17 * 31 + key!!.hashCode() + value!!.hashCode()

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun toString(): String = "$key=$value"
}
