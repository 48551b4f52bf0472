package app.util

/** String checks the inlined notification code calls as static helpers. */
object StringUtils {

    /** True when [text] is empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
