// Stand-in for an unidentified library callback (a Consumer forwards its value to `a`).
package S6

fun interface H_2 {
    fun a(value: O3.a_2)
}
