// Stand-in for androidx.camera.view.PreviewView (CameraX, not served here): the camera preview view.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout

/** The view the camera preview is shown in; defaults as in CameraX (FILL_CENTER, PERFORMANCE). */
open class PreviewView(context: Context) : FrameLayout(context) {
    enum class ScaleType { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }

    var scaleType: ScaleType = ScaleType.FILL_CENTER

    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE
}
