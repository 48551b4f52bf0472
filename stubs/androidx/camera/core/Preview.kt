// Stand-in for androidx.camera.core.Preview (CameraX, not served here): shows the camera's frames on a surface.
package androidx.camera.core

import android.graphics.Bitmap

/** The preview use case: each frame goes to the [SurfaceProvider] set by [setSurfaceProvider]. */
class Preview private constructor() : UseCase() {
    @Volatile
    private var surfaceProvider: SurfaceProvider? = null

    /** Where the preview's frames are drawn (in CameraX: onSurfaceRequested; here the frame itself). */
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    override fun onFrame(frame: Bitmap) {
        surfaceProvider?.onFrame(frame)
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
