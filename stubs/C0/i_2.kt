// Joins the BackHandler enable effect of activity-compose (SideEffect { callback.isEnabled = enabled })
package C0

import androidx.activity.OnBackPressedCallback

/** The effect body that BackHandler runs after each composition: it copies [enabled] onto [callback]. */
class i_2(private val callback: OnBackPressedCallback, private val enabled: Boolean) : Function0<Unit> {
    override fun invoke() {
        callback.isEnabled = enabled
    }
}
