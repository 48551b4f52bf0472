// Joins kotlin.text.StringsKt (renamed text helpers)
package ya

object j {
    /** `text.firstOrNull()` */
    @JvmStatic
    fun t0(text: CharSequence): Char? = text.firstOrNull()
}
