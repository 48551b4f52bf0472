// Joins io.ktor.http URLBuilder's ROOT_PATH (the segment list of the path "/")
package L9

object A_2 {
    @JvmField
    val a: List<String> = listOf("")
}
