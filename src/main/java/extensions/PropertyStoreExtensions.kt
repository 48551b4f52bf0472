package extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import prefs.PropertyStore

/** The Bundle bound to this store; throws when a property is used outside bindExtras. */
fun PropertyStore.requireBundle(): Bundle =
    boundExtras ?: throw IllegalStateException("Bundle property accessed while no extras are bound")

/** Writes [value] under [key] into the bound Bundle with the put method of its type. */
fun PropertyStore.putValue(key: String, value: Any?) {
    val bundle = requireBundle()
    when (value) {
        null -> bundle.remove(key)
        is String -> bundle.putString(key, value)
        is Boolean -> bundle.putBoolean(key, value)
        is Int -> bundle.putInt(key, value)
        is Long -> bundle.putLong(key, value)
        is Float -> bundle.putFloat(key, value)
        is Double -> bundle.putDouble(key, value)
        is Bundle -> bundle.putBundle(key, value)
        is Parcelable -> bundle.putParcelable(key, value)
        is Serializable -> bundle.putSerializable(key, value)
        else -> throw IllegalArgumentException("Unsupported type ${value.javaClass.name} for key $key")
    }
}
