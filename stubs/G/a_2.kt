// Stand-in for CameraX futures AsyncFunction (not served here): apply maps an input to a future.
package G

import W6.e_2

fun interface a_2 {
    fun apply(input: Any?): e_2
}
