/*
 * Backs delegated properties with a PropertyStore, keyed by the property's name: reads go through
 * requireBundle() and throw IllegalStateException when the lookup yields null, while writes go
 * through putValue.
 */
package prefs

import extensions.putValue
import extensions.requireBundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object SharedPrefsDelegate : ReadWriteProperty<PropertyStore, Any> {
    override fun getValue(thisRef: PropertyStore, property: KProperty<*>): Any {
        val key = property.name
        return thisRef.requireBundle()[key] ?: error("Property $key could not be read")
    }

    override fun setValue(thisRef: PropertyStore, property: KProperty<*>, value: Any) {
        thisRef.putValue(property.name, value)
    }
}
