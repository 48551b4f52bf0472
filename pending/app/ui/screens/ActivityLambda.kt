/*
 * Acts as a one-argument callback chosen by kind. Kind 0 logs a switch analytics event and opens
 * accessibility settings for activity; any other kind returns a CleanupAction wrapping the
 * argument and activity.
 */
package app.ui.screens
import E0.*

import android.app.Activity
import accessibility.AccessibilityNavigator
import app.overlay.CleanupAction
import app.util2.SharedUtils

class ActivityLambda(
    val activity: Activity?,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws on null or non-Boolean input, although the value is never used
                // afterwards.
                p as kotlin.Boolean
                SharedUtils.logAnalyticsEvent(
                    "switch",
                    "HomeSwitchPage",
                    "accessibility_permission",
                )
                AccessibilityNavigator.openAccessibilitySettings(activity)
                return Unit
            }
            else -> {
                p as E0.I_2
                return CleanupAction(p, activity)
            }
        }
    }
}
