// Stand-in for guava's private Longs.AsciiDigits table: digit value of each ASCII char (0-9, a-z/A-Z = 10-35), else -1.
package V6

object c_2 {
    @JvmField
    val a: ByteArray = ByteArray(128) { -1 }.also { table ->
        for (i in 0..9) table['0'.code + i] = i.toByte()
        for (i in 0..25) {
            table['A'.code + i] = (10 + i).toByte()
            table['a'.code + i] = (10 + i).toByte()
        }
    }
}
