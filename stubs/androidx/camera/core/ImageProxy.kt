// Stand-in for androidx.camera.core.ImageProxy (CameraX, not served here): one camera frame handed to an analyzer.
package androidx.camera.core

import android.graphics.Bitmap

/** A camera frame; [close] hands it back to the camera (with KEEP_ONLY_LATEST the next frame waits for it). */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int

    /** The frame as an ARGB_8888 bitmap (CameraX 1.3+ ImageProxy.toBitmap). */
    fun toBitmap(): Bitmap

    override fun close()
}
