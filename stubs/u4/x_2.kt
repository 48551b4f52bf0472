// Joins androidx.work.Logger (get became d; info e, debug a)
package u4

import androidx.work.Logger

object x_2 {
    @JvmStatic
    fun d(): Logger = Logger.get()
}

fun Logger.e(tag: String, message: String) {
    info(tag, message)
}

fun Logger.a(tag: String, message: String) {
    debug(tag, message)
}
