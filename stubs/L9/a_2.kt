// Stand-in for io.ktor.http Codecs' private URL_ALPHABET (a), SPECIAL_SYMBOLS (e) and Byte.percentEncode (g)
package L9

object a_2 {
    @JvmField
    val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    @JvmField
    val e: List<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }

    private const val HEX = "0123456789ABCDEF"

    /** "%XX" with two upper-case hex digits. */
    @JvmStatic
    fun g(value: Byte): String {
        val code = value.toInt() and 0xff
        return charArrayOf('%', HEX[code shr 4], HEX[code and 0x0f]).concatToString()
    }
}
