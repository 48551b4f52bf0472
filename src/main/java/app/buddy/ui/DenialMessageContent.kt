/*
 * Draws the body of the time-delay denial dialog in Compose and connects its three click targets
 * to one shared state. With kind 0 it lays out a column with a one-line title and close icon, a
 * divider, a timer icon, a message formatted with count, an optional sub-message, a schedule
 * button and a cancel button. Any other kind wraps that same column in a centered white rounded
 * card by calling itself with kind 0. statusState is the shared state: its itemType decides
 * whether the sub-message shows, the schedule action is given it, and both close paths log an
 * analytics event and then replace it with a fresh LongSentenceShowStatus.
 */
package app.buddy.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.util.Dimens
import app.dialogs.TimeDelayScheduleAction
import app.util2.SharedUtils
import uc.PendingActionType as ItemType
import app.buddy.ui.theme.AppTypography

/**
 * messageRes is formatted with count as its only argument, while subMessageRes labels the schedule
 * button rather than the sub-message line. context is used only to build the schedule action.
 */
@Composable
fun DenialMessageContent(
    kind: Int,
    messageRes: Int,
    count: Int,
    statusState: MutableState<LongSentenceShowStatus>,
    subMessageRes: Int,
    context: Context,
) {
    // Every kind other than 0, negative values included, takes the card branch, which recurses
    // with 0, so nesting stops after one level.
    if (kind == 0) {
        Column(
            modifier = Modifier
                .padding(Dimens.dp(20)),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left after the 8dp spacer and the 24dp
                // close icon, and a long title is cut to one line with an ellipsis.
                Text(
                    text = stringResource(R.string.action_denied),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.color_803FF1),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodyMedium.copy(
                        fontSize = Dimens.textSize(22).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                )
                Spacer(Modifier.width(Dimens.dp(8)))
                // The click lambda from closeDenial is remembered per statusState, so
                // recomposition reuses it. A tap logs "close" and resets the state.
                Image(
                    painter = painterResource(R.drawable.ic_close_purple_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.dp(24))
                        .clickable(onClick = remember(statusState) { closeDenial(statusState, "close") })
                )
            }
            Spacer(Modifier.height(Dimens.dp(16)))
            // Divider
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(Dimens.dp(1))
                    .background(colorResource(R.color.color_E9E9E9), RectangleShape)
            )
            Spacer(Modifier.height(Dimens.dp(20)))
            // Icon
            Image(
                painter = painterResource(R.drawable.ic_timer),
                contentDescription = null,
                modifier = Modifier.size(Dimens.dp(64))
            )

            Spacer(Modifier.height(Dimens.dp(16)))
            // Message
            Text(
                text = stringResource(messageRes, count),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.bodyMedium.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = Dimens.textSize(16).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                ),
            )
            Spacer(Modifier.height(Dimens.dp(8)))

            // No sub message for website and app list items
            val showSub = when (statusState.value.itemType) {
                ItemType.WHITELIST_WEBSITE,
                ItemType.BLOCKLIST_WEBSITE,
                ItemType.BLOCKLIST_APPS,
                ItemType.WHITELIST_APPS -> false
                else -> true
            }
            if (showSub) {
                Text(
                    text = stringResource(R.string.time_delay_sub_message),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.bodyMedium.copy(
                        color = colorResource(R.color.color_53658C),
                        fontSize = Dimens.textSize(14).sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    ),
                )
            }

            Spacer(Modifier.height(Dimens.dp(24)))
            // Buttons
            val buttonText =  stringResource(subMessageRes)
            // The schedule handler is rebuilt only when statusState, count or context changes. Its
            // bound invoke becomes the button's onClick, so the action works on the same state
            // this dialog reads.
            val scheduleAction: () -> Unit = remember(statusState, count, context) { TimeDelayScheduleAction(context, statusState, count)::invoke }
            Button(
                onClick = scheduleAction,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(text = buttonText) }
            Spacer(Modifier.height(Dimens.dp(12)))
            // Cancel resets the state the same way as the close icon but logs "cancel", so the two
            // exits can be told apart in analytics.
            Button(
                onClick = remember(statusState) { closeDenial(statusState, "cancel") },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.color_803FF1),
                    contentColor = Color.Blue,
                ),
            ) { Text(text = stringResource(R.string.cancel)) }
        }
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The card adds the rounded 16dp shape, white background and elevation that the bare
            // column lacks. It is inset 20dp from each screen side.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(0)),
                shape = RoundedCornerShape(Dimens.dp(16)),
                color = Color.White,
                tonalElevation = Dimens.dp(4)
            ) {
                // kind 0 makes the inner call draw the column directly instead of recursing again.
                DenialMessageContent(
                    kind = 0,
                    messageRes = messageRes,
                    count = count,
                    statusState = statusState,
                    subMessageRes=subMessageRes,
                    context = context
                )
            }
        }
    }
}

/** Closes the denial dialog without scheduling anything ([how]: "close" icon or "cancel" button). */
private fun closeDenial(statusState: MutableState<LongSentenceShowStatus>, how: String): () -> Unit = {
    SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", how)
    statusState.value = LongSentenceShowStatus()
}
