/*
 * Stores typed values per AttributeKey in a ConcurrentHashMap. The getters cast to the key's type
 * parameter, and get throws IllegalStateException when the key is absent.
 */
package app.common

import java.util.concurrent.ConcurrentHashMap

class AttributeStore {
    val attributes = ConcurrentHashMap<AttributeKey<*>, Any>()

    fun getMap(): MutableMap<AttributeKey<*>, Any> =
        this.attributes

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> computeIfAbsent(key: AttributeKey<T>, block: () -> T): T {
        val existing = this.attributes[key]

        if (existing != null) return existing as T

        // Two racing callers may both run block, but putIfAbsent keeps only the first stored
        // value, and both return it.
        val invoke = block.invoke()
        val putIfAbsent = this.attributes.putIfAbsent(key, invoke)

        return (putIfAbsent ?: invoke) as T
    }

    operator fun <T : Any> get(key: AttributeKey<T>): T = this.getOrNull(key) ?: throw IllegalStateException(
        "No instance for key $key"
    )

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(key: AttributeKey<T>): T? = this.getMap()[key] as T?

    operator fun contains(key: AttributeKey<*>): Boolean = this.getMap().containsKey(key)

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        this.getMap().put(key, value)
    }
}
