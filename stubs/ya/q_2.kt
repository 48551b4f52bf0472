// Joins kotlin.text.StringsKt (StringsJVM: startsWith/endsWith with ignoreCase)
package ya

object q_2 {
    /** String.endsWith(suffix, ignoreCase). */
    @JvmStatic
    fun b0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** String.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun l0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** `text.trimIndent()` */
    @JvmStatic
    fun j0(text: String): String = text.trimIndent()
}
