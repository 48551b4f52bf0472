// Joins com.google.gson.Gson (renamed: the class and its fromJson/toJson members)
package m8

import com.google.gson.Gson

typealias g = Gson

/** `fromJson(json, type)`, called with the type first. */
fun <T> Gson.c(type: Class<T>, json: String?): T? = fromJson(json, type)

/** `toJson(value)` */
fun Gson.f(value: Any?): String = toJson(value)
