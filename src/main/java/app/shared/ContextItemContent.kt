/*
 * Draws one lazy-list card chosen by a kind code, keeping a Context to act on clicks. Only kind 3
 * draws anything. The composable lays out the card and wires the click, and
 * openAccessibilitySettings turns the held context into the settings launch.
 */
package app.shared

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.scaledValue
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * A lazy-list item that needs a [context] to act. Kind 3 (the Blocking page, shown while the
 * accessibility service is off): the card saying blocking needs the accessibility permission,
 * with a "Turn on" button that opens the system's accessibility settings.
 */
class ContextItemContent(private val context: Context, private val kind: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Any other kind emits nothing, so the item takes no space in the list.
        if (kind != 3) return
        // The padding before the background leaves a margin around the rounded card, and the
        // padding after it insets the text inside the card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(8))
                .background(colorResource(R.color.color_EDEDED), RoundedCornerShape(Dimens.dp(12)))
                .padding(Dimens.dp(14))
        ) {
            Text(
                text = stringResource(R.string.accessibility_status_card_message),
                color = colorResource(R.color.color_14213D),
                style = AppTypography.body2.copy(fontSize = scaledValue(13).sp),
            )
            Spacer(Modifier.height(Dimens.dp(8)))
            Text(
                text = stringResource(R.string.turn_on),
                modifier = Modifier.clickable(role = Role.Button) { openAccessibilitySettings() },
                color = colorResource(R.color.color_803FF1),
                style = AppTypography.button.copy(fontSize = scaledValue(14).sp, fontWeight = FontWeight.SemiBold),
            )
        }
    }

    private fun openAccessibilitySettings() {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        // Starting an activity from a non-Activity context, such as the application context, needs
        // NEW_TASK; an Activity starts it in its own task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // runCatching drops any failure to start, such as no activity handling the action, so the
        // tap then simply does nothing instead of crashing.
        runCatching { context.startActivity(intent) }
    }
}
