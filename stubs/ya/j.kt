// Joins kotlin.text.StringsKt (renamed text helpers)
package ya

object j {
    /** `text.firstOrNull()` */
    @JvmStatic
    fun t0(text: CharSequence): Char? = text.firstOrNull()

    /** `text.isBlank()` */
    @JvmStatic
    fun A0(text: CharSequence): Boolean = text.isBlank()

    /** `text.split(*delimiters)` */
    @JvmStatic
    fun M0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)

    /** `text.startsWith(char)` */
    @JvmStatic
    fun N0(text: CharSequence, char: Char): Boolean = text.startsWith(char)

    /** `text.trim()` (the event text of an accessibility event without surrounding blanks) */
    @JvmStatic
    fun I0(text: String): String = text.trim()

    /** `text.contains(other, ignoreCase)` */
    @JvmStatic
    fun o0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
