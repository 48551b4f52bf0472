// Stand-in for the native class initializer that came with MainActivity's native bodies (its code
// can't be had): it does nothing.
package LundLegaRBka0.hidden

object Hidden0 {
    @JvmStatic
    fun special_clinit_1_40(target: Class<*>) = Unit
}
