package app.util2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import colors.ColorResources
import timber.log.Timber

/**
 * Helpers shared by the screens: analytics events and theme colours.
 *
 * Analytics: an event is a category ([event]), the page it happened on and what happened there;
 * the tracked property is `click = "<pageName>_<eventName>"` (e.g. "home" + "tap" -> "home_tap").
 * The analytics tracker library is not part of this build, so events go to the app log (Timber,
 * tag "Analytics"). Logging never throws into the caller.
 */
object SharedUtils {
    @JvmStatic
    fun logAnalyticsEvent(event: String, pageName: String, eventName: String) {
        try {
            Timber.tag("Analytics").d("%s {click=%s_%s}", event, pageName, eventName)
        } catch (e: Exception) {
            // Analytics never breaks the caller.
        }
    }

    /** Same as [logAnalyticsEvent] (older call sites use this name). */
    @JvmStatic
    fun logEvent(event: String, pageName: String, eventName: String) =
        logAnalyticsEvent(event, pageName, eventName)

    /** Packed Color value (as compiled code passes colours) of colour resource [id] under the current theme. */
    @JvmStatic
    fun getThemeColor(composer: Composer, id: Int): Long = ColorResources.getThemeColor(composer, id)

    /** The colour of resource [id] under the current theme. */
    @Composable
    fun getThemeColor(id: Int): Color = ColorResources.getThemeColor(id)

    /** Same as [getThemeColor] with a composer. */
    @JvmStatic
    fun resolveColor(composer: Composer, id: Int): Long = ColorResources.getThemeColor(composer, id)

    /**
     * Sets the flag held in [state] to [value] (a sheet or dialog opens when it becomes true).
     * Moved here from the pending grab-bag kd/SharedUtils.kt.
     */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** A gap [width] scaled dp wide between the items of a row. */
    @Composable
    fun HorizontalSpacer(width: Int, modifier: androidx.compose.ui.Modifier) {
        Spacer(modifier.width(dimens.Dimens.scaledDp(width)))
    }
}
