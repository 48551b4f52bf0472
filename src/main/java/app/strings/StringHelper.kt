package app.strings

import app.context.AppContext

/** Strings outside composition, from the application context (for views and services). */
object StringHelper {
    @JvmStatic
    fun getString(id: Int): String = AppContext.get().getString(id)
}
