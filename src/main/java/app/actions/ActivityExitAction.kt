/*
 * Turns a click into one of two actions, chosen by the case code. Case 0 logs a settings back
 * event and closes the activity. Any other value logs the accessibility consent event and opens
 * the accessibility settings screen.
 */
package app.actions

import android.app.Activity
import android.os.Build
import accessibility.AccessibilityNavigator
import app.util2.SharedUtils
import java.util.Locale

class ActivityExitAction(
    private val activity: Activity,
    private val case: Int
) : () -> Unit {
    override fun invoke() {
        when (this.case) {
            0 -> {
                SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "back")
                // runCatching swallows any exception thrown while finishing, so a failed finish
                // never escapes the click handler.
                runCatching { activity.finish() }
            }
            else -> {
                SharedUtils.logAnalyticsEvent("accessibility", "AccessibilityPermissionHome", "agree")
                if (Build.BRAND.lowercase(Locale.ROOT).contains("oppo")) {
                    AccessibilityNavigator.openAccessibilitySettings(this.activity)
                    return
                }
                AccessibilityNavigator.openAccessibilitySettings(this.activity)
            }
        }
    }
}
