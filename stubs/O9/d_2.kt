// Joins io.ktor.serialization.gson.GsonConverter (renamed member a_3 = its private gson field)
@file:JvmName("O9_d_2_members")

package O9

import com.google.gson.Gson
import io.ktor.serialization.gson.GsonConverter

typealias d_2 = GsonConverter

private val gsonField = GsonConverter::class.java.getDeclaredField("gson").apply { isAccessible = true }

val GsonConverter.a_3: Gson get() = gsonField.get(this) as Gson
