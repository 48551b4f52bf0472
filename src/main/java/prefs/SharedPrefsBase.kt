/*
 * Gives subclasses property delegates kept in one private SharedPreferences file named after the
 * app's package plus "_preferences". Every delegate uses the property's lowercased name as its
 * key, so renaming a property changes where its value is stored. Writes are committed with
 * apply().
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.syretec.dorsanix.core.DorsaNixApp

/** Preferences kept under the lowercased property name, in the app's default preferences file. */
abstract class SharedPrefsBase {
    /**
     * Opened on first use, not when the object is constructed.
     */
    val preferences: SharedPreferences by lazy {
        val context = DorsaNixApp.instance
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    private fun <T> pref(read: SharedPreferences.(String) -> T, write: SharedPreferences.Editor.(String, T) -> Unit) =
        object : ReadWriteProperty<Any?, T> {
            // For example, a property named lastSync is read from the key "lastsync".
            override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.read(property.name.lowercase())
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
                preferences.edit().apply { write(property.name.lowercase(), value) }.apply()
        }

    fun booleanPref(defaultValue: Boolean) = pref({ getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })
    /**
     * A null from getString also yields defaultValue.
     */
    fun stringPref(defaultValue: String) = pref({ getString(it, defaultValue) ?: defaultValue }, { k, v -> putString(k, v) })
    fun intPref(defaultValue: Int) = pref({ getInt(it, defaultValue) }, { k, v -> putInt(k, v) })
    fun longPref(defaultValue: Long) = pref({ getLong(it, defaultValue) }, { k, v -> putLong(k, v) })

    /**
     * Each read returns a new mutable copy, so changing it writes nothing back.
     */
    fun stringSetPref(defaultValue: () -> Set<String>) = ReadOnlyProperty<Any?, MutableSet<String>> { _, property ->
        (preferences.getStringSet(property.name.lowercase(), null) ?: defaultValue()).toMutableSet()
    }
}
