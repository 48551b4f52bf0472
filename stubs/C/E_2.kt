// Stand-in for CameraX ForwardingImageProxy.OnImageCloseListener (not served here).
package C

fun interface E_2 {
    fun f(image: l0_2)
}
