// Stand-in for androidx.camera.core.CameraSelector (CameraX, not served here): which camera to bind.
package androidx.camera.core

/** Picks a camera by lens facing; the stand-in device has one camera, fed by [CameraFrames]. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
