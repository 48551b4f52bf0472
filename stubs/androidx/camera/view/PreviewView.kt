// Stand-in for androidx.camera.view.PreviewView (CameraX, not served here): the camera preview view.
package androidx.camera.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

/**
 * The view the camera preview is shown in; defaults as in CameraX (FILL_CENTER, PERFORMANCE).
 * Each preview frame is drawn by an ImageView child (on the main thread), scaled by [scaleType].
 */
open class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    var scaleType: ScaleType = ScaleType.FILL_CENTER

    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE

    private val frameView = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Hand this to Preview.setSurfaceProvider: the preview's frames are shown in this view. */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { frame ->
        mainHandler.post {
            frameView.scaleType = when (scaleType) {
                ScaleType.FILL_START, ScaleType.FILL_CENTER, ScaleType.FILL_END -> ImageView.ScaleType.CENTER_CROP
                ScaleType.FIT_START -> ImageView.ScaleType.FIT_START
                ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
                ScaleType.FIT_END -> ImageView.ScaleType.FIT_END
            }
            frameView.setImageBitmap(frame)
        }
    }
}
