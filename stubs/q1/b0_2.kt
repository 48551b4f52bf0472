// Joins the API-29 AccessibilityManager outline (getRecommendedTimeoutMillis)
package q1

import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi

object b0_2 {
    /** The shared instance the call sites go through. */
    @JvmField
    val a: b0_2 = this

    /** AccessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags). */
    @RequiresApi(29)
    fun a(manager: AccessibilityManager, originalTimeout: Int, uiContentFlags: Int): Int =
        manager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags)
}
