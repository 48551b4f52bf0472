package app.blocker.ui3

import androidx.activity.result.ActivityResultLauncher

/** A click that starts a permission request; [kind] 1 asks for the camera permission. */
class LauncherLambda(val launcher: ActivityResultLauncher<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> launcher.launch(android.Manifest.permission.CAMERA)
            else -> throw IllegalArgumentException("LauncherLambda has no kind $kind")
        }
    }
}
