// Stand-in for CameraX ImageReaderProxy.OnImageAvailableListener (not served here): b = onImageAvailable.
package androidx.camera.core.impl

fun interface T_2 {
    fun b(imageReader: U_2)
}
