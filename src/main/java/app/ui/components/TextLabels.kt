package app.ui.components

import android.content.SharedPreferences
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.init.PendingActionsManager
import app.util.AppTypography
import dimens.Dimens
import E0.bridge
import kotlinx.coroutines.delay
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/** Small text labels for compiled-style callers that hold an explicit [Composer]. */
object TextLabels {

    /**
     * The label under a switch card, given the card's preference [key]: while a change of that
     * switch waits (the time-delay buddy's pending action for the key), "Remaining 1h 2m 5s", as
     * the focus screens count it down, updated each second; nothing otherwise. A caption: 12
     * scaled sp, the app's secondary text colour. A null [modifier] means no modifier.
     */
    @JvmStatic
    fun label(key: String, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) {
            val remaining = remember(key) { mutableStateOf(remainingOf(key)) }
            // A switch-off queued (or cancelled) while the label shows is seen at once: the label
            // follows the preferences, and counts down each second while one waits.
            DisposableEffect(key) {
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> remaining.value = remainingOf(key) }
                AppSharedPrefs.registerOnSharedPreferenceChangeListener(listener)
                onDispose { AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
            }
            LaunchedEffect(key, remaining.value != null) {
                while (remaining.value != null) {
                    delay(1000)
                    remaining.value = remainingOf(key)
                }
            }
            val time = remaining.value ?: return@bridge
            Text(
                text = "Remaining $time",
                modifier = modifier ?: Modifier,
                maxLines = 1,
                style = AppTypography.typography.body2.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = Dimens.scaledSp(12).sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }

    /** The time left of the pending action for [key] ("1h 2m 5s", "2m 5s", "5s"), or null when none waits. */
    private fun remainingOf(key: String): String? {
        val left = (PendingActionsManager.findPendingAction(key) ?: return null).executeAtTime - System.currentTimeMillis()
        if (left <= 0) return null
        val seconds = left / 1000 % 60
        val minutes = left / 60_000 % 60
        val hours = left / 3_600_000
        return when {
            hours > 0 -> "${hours}h ${minutes}m ${seconds}s"
            minutes > 0 -> "${minutes}m ${seconds}s"
            else -> "${seconds}s"
        }
    }
}
