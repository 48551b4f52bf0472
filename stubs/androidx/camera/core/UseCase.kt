// Stand-in for androidx.camera.core.UseCase (CameraX, not served here): what a camera binding feeds.
package androidx.camera.core

import android.graphics.Bitmap

/** A use case bound to the stand-in camera; it receives each camera frame in [onFrame]. */
abstract class UseCase internal constructor() {
    internal abstract fun onFrame(frame: Bitmap)

    /** Hands [frame] to this use case (called by the camera provider). */
    fun deliver(frame: Bitmap) = onFrame(frame)
}
