// Stand-in for a CameraX image close listener holder (not served here): f is told when an image closes.
package L3

import C.l0_2

fun interface b_2 {
    fun f(image: l0_2)
}
