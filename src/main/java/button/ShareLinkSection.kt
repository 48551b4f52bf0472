/*
 * Builds a Compose block offering a referral: a centered title and subtitle above two full-width
 * buttons, one to refer and one to share. The block is returned as a lambda so callers can hand it
 * on as content. kind chooses between the bare column and the same column inside a card, which
 * reaches it by calling this function again with kind 0. The three MutableState flags go to the
 * click actions, and referredState also goes to the refer label, so the spinner shows whenever
 * that flag is true.
 */
package button

import D1.*
import Q0.*
import X0.*
import x0.*
import android.content.Context
import components.VerticalSpacer
import modifiers.ModifierUtils
import org.syretec.dorsanix.R

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.util.AppTypography

import app.util.DataClassHelper

import app.util.Dimens

import app.ui.premium.PremiumActionLambda

import app.ui.screens.PremiumCrownContent

import app.util2.SharedUtils

import app.ui.premium.ToggleSignUpAction

// kind 0 is the section content, any other kind wraps that content in a card.
fun ShareLinkSection(
    title: String,
    subtitle: String,
    linkState: MutableState<Boolean>,
    copiedState: MutableState<Boolean>,
    enabled: Boolean,
    context: Context,
    referredState: MutableState<Boolean>,
    kind: Int
): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(Dimens.scaledDp(24)),
                horizontalAlignment = Alignment.Z
            ) {
                // The title is 20 scaled sp in color_14213D; the subtitle below it is 14 scaled sp
                // in color_8596BB. Both are centered.
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.e.copy(
                        color = SharedUtils.getThemeColor(R.color.color_14213D),
                        fontSize = Dimens.scaledSp(20).sp,
                        fontWeight = FontWeight.M
                    )
                )
                // VerticalSpacer takes a plain 8, while the other gaps build their heights from
                // Dimens.scaledDp.
                VerticalSpacer(8, Modifier)
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.e.copy(
                        color = SharedUtils.getThemeColor(R.color.color_8596BB),
                        fontSize = Dimens.scaledSp(14).sp,
                        fontWeight = FontWeight.H,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(Dimens.scaledDp(24)))
                // Keyed on linkState and copiedState, the handler is rebuilt only when either
                // state object is replaced, not on each recomposition.
                val onReferClick = remember(linkState, copiedState) {
                    ToggleSignUpAction(referredState, linkState, copiedState, 2)
                }
                // The fill alpha is 0.06 when enabled and 1.0 otherwise, the reverse of the share
                // button, so exactly one of the two is fully tinted. For example, enabled true
                // gives this button the faint fill and the share button the solid one. Color.value
                // is a ULong and is turned into a Long for the a_2.l call. Only this button also
                // goes through ModifierUtils.roundedBorder with 12, a 1-scaled-dp width and
                // color_E7E7E7.
                TextButton(
                    onClick = onReferClick,
                    modifier = ModifierUtils.roundedBorder(
                        12,
                        com.google.android.gms.internal.mlkit_common.a_2.l(
                            12,
                            Modifier.fillMaxWidth(1f).height(Dimens.scaledDp(56)),
                            SharedUtils.getThemeColor(R.color.color_803FF1).copy(alpha = if (enabled) 0.06f else 1.0f).value.toLong()
                        ),
                        Dimens.scaledDp(1),
                        SharedUtils.getThemeColor(R.color.color_E7E7E7)
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                    contentPadding = PaddingValues(0.dp),
                    content = ReferTextButton(referredState, enabled)
                )
                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
                // Keyed on copiedState and context, so a new Context produces a fresh handler.
                val onShareClick = remember(copiedState, context) {
                    PremiumActionLambda(referredState, copiedState, context)
                }
                // Neither button receives an enabled argument, so both stay clickable; enabled
                // only changes the fill alpha and label colors.
                TextButton(
                    onClick = onShareClick,
                    modifier = com.google.android.gms.internal.mlkit_common.a_2.l(
                        12,
                        Modifier.fillMaxWidth(1f).height(Dimens.scaledDp(56)),
                        SharedUtils.getThemeColor(R.color.color_803FF1).copy(alpha = if (!enabled) 0.06f else 1.0f).value.toLong()
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                    contentPadding = PaddingValues(0.dp),
                    content = PremiumCrownContent(2, enabled)
                )
                // A trailing 16-unit gap leaves space below the share button inside the padded
                // column.
                Spacer(modifier = Modifier.height(Dimens.scaledDp(16)))
            }
        }
        else -> {
            // The recursion stops after one level because the inner call always passes kind 0. The
            // card adds 16 units of horizontal padding, 16-unit corner rounding and a Color.e
            // background around it.
            Card(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = Dimens.scaledDp(16)),
                shape = RoundedCornerShape(Dimens.scaledDp(16)),
                backgroundColor = Color.e,
                content = ShareLinkSection(title, subtitle, linkState, copiedState, enabled, context, referredState, 0)
            )
        }
    }
}
