// Joins com.google.gson.Gson (fromJson, called as ObjectConverter().fromString(type, json))
package app.convert

import com.google.gson.Gson

class ObjectConverter {
    private val gson = Gson()

    /** Parses [json] into an instance of [type]; null for null or empty input. */
    fun fromString(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)
}
