package app.blocker.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.schedule.ui.scheduleDays
import app.schedule.ui.scheduleTimeRange
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import theme.AppTypography

// The inside of ComposeUtils.ScheduleSessionCard, moved out of the ComposeUtils grab-bag (its
// `ActionCardContent(isActive, model, context)`).
// Written from its callers (ComposeUtils.ScheduleSessionCard, for ScheduleSessionSaveContent and
// SessionListItemContent): it exists nowhere in the tree. It draws what the schedule page's own
// card (app.schedule.ui.ScheduleItem) draws: name, "start - end" and the days, white on the dark
// card while the schedule is active; the switch shows whether the schedule is on and hands a
// change to onToggle, the bin icon (when onDelete is given) calls onDelete. ScheduleItem draws its
// card's inside with it.
@Composable
internal fun ScheduleSessionCardContent(
    isActive: Boolean,
    model: ScheduleSessionModel,
    onToggle: (Boolean) -> Unit,
    onDelete: (() -> Unit)? = null,
) {
    val textColor = if (isActive) Color.White else colorResource(R.color.color_14213D)
    val subColor = if (isActive) Color.White else colorResource(R.color.color_53658C)
    Row(
        modifier = Modifier.padding(Dimens.scaledDp(16)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = model.name,
                style = AppTypography.body1.copy(color = textColor, fontWeight = FontWeight.Medium),
            )
            Text(
                text = scheduleTimeRange(model),
                style = AppTypography.body2.copy(color = subColor),
            )
            Text(
                text = scheduleDays(model.daysOfWeek),
                style = AppTypography.body2.copy(color = subColor),
            )
        }
        Switch(
            checked = model.isEnabled,
            onCheckedChange = onToggle,
            colors = SwitchDefaults.colors(checkedThumbColor = colorResource(R.color.color_803FF1)),
        )
        if (onDelete != null) IconButton(onClick = onDelete) {
            Icon(
                painterResource(R.drawable.ic_delete),
                null,
                Modifier.size(Dimens.scaledDp(20)),
                tint = subColor,
            )
        }
    }
}
