/*
 * Keeps a mutable String-keyed map whose lookups ignore letter case by storing each entry in an
 * insertion-ordered LinkedHashMap keyed by CaseInsensitiveKey. Each read and write wraps the
 * incoming String as a key before delegating. The keys and entries views convert between wrapped
 * and plain keys in both directions, so edits made through them reach the same backing map.
 */
package app.common

import app.http.plugins.PluginSetupLambda
import app.dorsanix.util.ScheduleUtils

class CaseInsensitiveMap<Value : Any> : MutableMap<String, Value> {
    val map = LinkedHashMap<CaseInsensitiveKey, Value>()

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<String, Value>>
        get() = DelegatingMutableSet(
            this.map.entries,
            PluginSetupLambda(28) as MutableMap.MutableEntry<CaseInsensitiveKey, Value>.() -> MutableMap.MutableEntry<String, Value>,
            PluginSetupLambda(29) as MutableMap.MutableEntry<String, Value>.() -> MutableMap.MutableEntry<CaseInsensitiveKey, Value>
        )

    @Suppress("UNCHECKED_CAST")
    override val keys: MutableSet<String>
        get() = DelegatingMutableSet(
            this.map.keys,
            AppInitializers(0) as CaseInsensitiveKey.() -> String,
            AppInitializers(1) as String.() -> CaseInsensitiveKey
        )

    override val size: Int
        get() = this.map.size

    override val values: MutableCollection<Value>
        get() = this.map.values

    override fun clear() = this.map.clear()

    override fun isEmpty() = this.map.isEmpty()

    override fun remove(key: String) = this.map.remove(ScheduleUtils.wrapString(key))

    override fun putAll(from: Map<out String, Value>) {
        from.forEach(this::put)
    }

    /**
     * Putting "a" after "A" replaces the value of the existing entry, and the LinkedHashMap keeps
     * the first key object, so the key still reads back as "A".
     */
    override fun put(key: String, value: Value) = this.map.put(ScheduleUtils.wrapString(key), value)

    override fun get(key: String) = this.map[ScheduleUtils.wrapString(key)]

    override fun containsValue(value: Value) = this.map.containsValue(value)

    override fun containsKey(key: String) = this.map.containsKey(CaseInsensitiveKey(key))

    /**
     * Only another CaseInsensitiveMap can compare equal, never a plain Map with the same entries.
     */
    override fun equals(other: Any?) = if (other is CaseInsensitiveMap<*>) other.map == this.map else false

    override fun hashCode() = this.map.hashCode()

}
