/*
 * Renders one of four session-status layouts chosen by the integer kind, using the held subject
 * string and dismiss callback. invoke is the only public entry and dispatches to private
 * composables. Kinds 0 and 2 build a padded Column with a heading row, two centered texts and a
 * full-width round button that calls onDismiss. Kinds 1 and 3 (and any other value) wrap a new
 * SessionStatusContent of kind 0 or 2 in an elevated Card. That wrapped instance reuses the same
 * subject and onDismiss, so both variants render the same texts and fire the same callback.
 */
package app.actions

import D1.*
import Q0.*
import X0.*
import j0.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledTextSize
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * Holds only immutable constructor values, so each instance always renders the same layout; a
 * different kind or subject needs a new instance.
 */
class SessionStatusContent(
    private val subject: String,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 1 maps to the card around kind 0, kind 2 to the plain completed layout, and any
        // other value (3, -1, 99) to the card around kind 2. The card branches only ever create
        // kinds 0 and 2, which never wrap again, so nesting stops at one level.
        when (kind) {
            0 -> invokeInterruptedSpecial()
            1 -> invokeInterruptedCard()
            2 -> invokeCompleted()
            else -> invokeCompletedCard()
        }
    }

    /**
     * Built from the congratulations, session_completed_msg and will_be_credited_back_to_you
     * strings, with 32, 24 and 40 scaled-dp gaps between the heading, the two texts and the
     * button.
     */
    @Composable
    private fun invokeCompleted() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(24)),
            horizontalAlignment = Alignment.Z,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.d,
                verticalAlignment = Alignment.Q,
            ) {
                Text(
                    text = stringResource(R.string.congratulations),
                    style = AppTypography.h4.copy(
                        color = Color.b,
                        fontSize = scaledTextSize(24).sp,
                        fontWeight = FontWeight.M,
                    ),
                )
            }
            Spacer(modifier = Modifier.size(scaledDp(32)))
            Text(
                text = stringResource(R.string.session_completed_msg),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.e.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = scaledTextSize(14).sp,
                    fontWeight = FontWeight.H,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.size(scaledDp(24)))
            // The subject is joined to the resource text with one space, so a subject "X" gives "X
            // " followed by the text. An empty subject leaves a leading space.
            Text(
                text = subject + " " + stringResource(R.string.will_be_credited_back_to_you),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.e.copy(
                    color = colorResource(R.color.color_803FF1),
                    fontSize = scaledTextSize(16).sp,
                    fontWeight = FontWeight.M,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.size(scaledDp(40)))
            // size comes after fillMaxWidth, so the already fixed width wins and only the 60
            // scaled-dp height takes effect. The button is therefore full width and 60 high.
            Button(
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .size(scaledDp(60)),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.color_14213D),
                    contentColor = Color.e,
                ),
                content = StrictPageButtons.collectButton,
            )
        }
    }

    @Composable
    private fun invokeInterruptedCard() {
        // Outer padding of 16 scaled dp sits outside the card's 24 dp rounded shape. The inner
        // layout adds its own 24 dp padding inside.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(16)),
            shape = RoundedCornerShape(scaledDp(24)),
            backgroundColor = Color.e,
            elevation = scaledDp(8),
            content = {
                SessionStatusContent(
                    subject = subject,
                    onDismiss = onDismiss,
                    kind = 0,
                )()
            },
        )
    }

    @Composable
    private fun invokeCompletedCard() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(16)),
            shape = RoundedCornerShape(scaledDp(24)),
            backgroundColor = Color.e,
            elevation = scaledDp(8),
            content = {
                SessionStatusContent(
                    subject = subject,
                    onDismiss = onDismiss,
                    kind = 2,
                )()
            },
        )
    }

    /**
     * Uses the oh_ho, session_interrupted_msg and you_ended_session strings. The gaps between
     * parts are 24, 24 and 40 scaled dp.
     */
    @Composable
    private fun invokeInterruptedSpecial() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scaledDp(24)),
            horizontalAlignment = Alignment.Z,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.d,
                verticalAlignment = Alignment.Q,
            ) {
                Text(
                    text = stringResource(R.string.oh_ho),
                    style = AppTypography.h4.copy(
                        color = Color.b,
                        fontSize = scaledTextSize(24).sp,
                        fontWeight = FontWeight.M,
                    ),
                )
            }
            Spacer(modifier = Modifier.size(scaledDp(24)))
            Text(
                text = stringResource(R.string.session_interrupted_msg),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.e.copy(
                    color = colorResource(R.color.color_803FF1),
                    fontSize = scaledTextSize(14).sp,
                    fontWeight = FontWeight.M,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.size(scaledDp(24)))
            Text(
                // "$" in the resource is a placeholder for the subject
                text = stringResource(R.string.you_ended_session).replace("$", subject),
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.e.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = scaledTextSize(14).sp,
                    fontWeight = FontWeight.H,
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(modifier = Modifier.size(scaledDp(40)))
            Button(
                onClick = { onDismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .size(scaledDp(60)),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.color_14213D),
                    contentColor = Color.e,
                ),
                content = StrictPageButtons.closeButton,
            )
        }
    }
}
