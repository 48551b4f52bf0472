// Stand-in for the native library that bound MainActivity's lifecycle bodies (its code can't be
// had): it binds nothing; the bodies are written in MainActivity itself.
package LundLegaRBka0

object MuhMeChoco {
    @JvmStatic
    fun registerNativesForClass(index: Int, target: Class<*>) = Unit
}
