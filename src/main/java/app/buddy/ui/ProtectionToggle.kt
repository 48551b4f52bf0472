package app.buddy.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.components.TextLabels
import app.ui.screens.FloatingToggleAction
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import theme.AppTypography

/**
 * One protection card of the strict page: [icon], [title] (with the crown while it is locked and
 * off), [description] and a switch showing [checked]. A tap goes through the strict variant of
 * [FloatingToggleAction] (logged as "strict"/"StrictPage" `<toggleId>_clicked`): a switch that is
 * on, or one that [isUnlocked], gets [onCheckedChange] with the new value; a locked switch that is
 * off opens the premium page instead. The switch only moves when the caller passes a new [checked].
 * [stateHolder] is the page's referral-redeem status, handed to the gate as the Home cards do.
 */
@Composable
fun ProtectionToggle(
    title: String,
    description: String,
    icon: Painter,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isUnlocked: Boolean,
    stateHolder: MutableState<ReferralRedeemStatus>,
    toggleId: String,
) {
    val context = LocalContext.current
    val onTap = remember(toggleId, checked, isUnlocked, stateHolder, context, onCheckedChange) {
        // Mode 3 is FloatingToggleAction's strict-page branch.
        FloatingToggleAction(toggleId, checked, isUnlocked, stateHolder, context, onCheckedChange, 3)
    }
    // The orange outline marks a locked card that is off, as on the Home cards.
    val locked = !isUnlocked && !checked
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        backgroundColor = Color.White,
        border = BorderStroke(
            if (locked) Dimens.scaledDp(1) else Dimens.scaledDp(0),
            if (locked) colorResource(R.color.color_F59B26) else Color.Transparent,
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(13), vertical = Dimens.scaledDp(15)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(Dimens.scaledDp(24)), tint = colorResource(R.color.color_803FF1))
            Spacer(Modifier.width(Dimens.scaledDp(12)))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        title,
                        style = AppTypography.body1.copy(
                            color = colorResource(R.color.color_14213D),
                            fontSize = Dimens.scaledSp(14).sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                    if (locked) {
                        Spacer(Modifier.width(Dimens.scaledDp(5)))
                        Icon(
                            painterResource(R.drawable.ic_crown),
                            null,
                            Modifier.size(Dimens.scaledDp(20)),
                            tint = colorResource(R.color.color_F59B26),
                        )
                    }
                }
                Text(
                    description,
                    style = AppTypography.body2.copy(
                        color = colorResource(R.color.color_53658C),
                        fontSize = Dimens.scaledSp(12).sp,
                    ),
                )
                // While a switch-off of this card waits for the time delay: its time left.
                TextLabels.label(toggleId, null, currentComposer, 0)
            }
            Spacer(Modifier.width(Dimens.scaledDp(12)))
            Switch(checked = checked, onCheckedChange = { onTap.invoke(it) })
        }
    }
}
