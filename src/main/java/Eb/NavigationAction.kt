package Eb

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * A click that leaves the app for a system screen; [kind] 7 opens this app's details page in the
 * system settings (where a refused permission, e.g. the camera, can be granted).
 */
class NavigationAction(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> throw IllegalArgumentException("NavigationAction has no kind $kind")
        }
    }
}
