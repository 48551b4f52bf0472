/*
 * Lays out the create-or-edit schedule form as a run of cards: a title bar, a name field, app and
 * website pickers, a time range, repeat days, a save button and, for an existing schedule, a
 * delete link. It holds no state of its own. Every value lives in MutableState objects owned by
 * the caller and is passed on to the child rows and to saveSchedule. Tapping the apps, websites or
 * days card only writes a number into activeSheet.
 */
package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import dimens.scaledTextSize as scaledSp
import app.ui.theme.AppTypography
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * model sets the mode. When it is null the form is for a new schedule, so it shows the create
 * title and no delete link. When it is non-null the form edits that schedule and shows the edit
 * title and the delete link. The cards that can be tapped write distinct numbers into activeSheet:
 * 1 for apps, 2 for websites and 3 for repeat days. The time card writes none and instead hands
 * showStartPicker and showEndPicker to TimeRangeRow.
 */
@Composable
fun ScheduleItemContent(
    context: Context,
    onSave: Function<*>,
    model: ScheduleSessionModel?,
    onBack: () -> Unit,
    scheduleName: MutableState<*>,
    activeSheet: MutableState<Int>,
    selectedApps: MutableState<*>,
    selectedWebsites: MutableState<*>,
    startTime: MutableState<*>,
    showStartPicker: MutableState<*>,
    endTime: MutableState<*>,
    showEndPicker: MutableState<*>,
    repeatDays: MutableState<*>,
    isActive: MutableState<*>,
    onDelete: (ScheduleSessionModel) -> Unit
) {
    // ── Top bar ──────────────────────────────────────────────────────
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(20))) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Spacer(Modifier.width(scaledDp(8)))
        // Box overlaps its children, so the title is centred over the full width and the back
        // button at the top start does not push it aside.
        Text(
            text = if (model != null) {
                stringResource(R.string.edit_schedule)
            } else {
                stringResource(R.string.create_schedule)
            },
            modifier = Modifier.align(Alignment.Center),
            style = AppTypography.h5.copy(
                color = colorResource(R.color.color_14213D),
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }

    Card(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(scaledDp(16))),
        backgroundColor = Color.White,
        elevation = scaledDp(0)
    ) {
        ScheduleNameField(scheduleName)
    }

    Spacer(Modifier.height(scaledDp(24)))

    // Tapping anywhere on the card sets activeSheet to 1. clip comes before clickable, so the
    // press ripple is cut to the rounded shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(scaledDp(10)))
            .clickable { activeSheet.value = 1 },
        backgroundColor = Color.White,
        elevation = scaledDp(0)
    ) {
        SelectedAppsRow(selectedApps)
    }

    Spacer(Modifier.height(scaledDp(12)))

    // Same pattern as the apps card, but a tap writes 2 to activeSheet.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(scaledDp(10)))
            .clickable { activeSheet.value = 2 },
        backgroundColor = Color.White,
        elevation = scaledDp(0)
    ) {
        SelectedWebsitesRow(selectedWebsites)
    }

    Spacer(Modifier.height(scaledDp(24)))

    Text(
        text = stringResource(R.string.set_a_specific_time),
        style = AppTypography.h5.copy(
            color = colorResource(R.color.color_53658C),
            fontSize = scaledSp(14).sp,
            fontWeight = FontWeight.Medium
        )
    )

    Spacer(Modifier.height(scaledDp(12)))

    // ── Start / End time rows ─────────────────────────────────────────
    Card(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(scaledDp(10))),
        backgroundColor = Color.White,
        elevation = scaledDp(0)
    ) {
        // This card is not clickable as a whole. Start and end time are each paired with their own
        // picker-visibility flag.
        TimeRangeRow(startTime, showStartPicker, endTime, showEndPicker)
    }

    Spacer(Modifier.height(scaledDp(24)))

    // ── Days of week ──────────────────────────────────────────────────
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(scaledDp(10)))
            .clickable { activeSheet.value = 3 },
        backgroundColor = Color.White,
        elevation = scaledDp(0)
    ) {
        // The card around this row writes 3 to activeSheet when tapped.
        RepeatDaysRow(repeatDays)
    }

    Spacer(Modifier.height(scaledDp(20)))

    // enabled is fixed to true, so the button can be pressed whatever the form holds. The click
    // passes context, onSave and the form states to saveSchedule, but not model.
    Button(
        onClick = {
            saveSchedule(
                context,
                onSave,
                scheduleName,
                repeatDays,
                selectedApps,
                selectedWebsites,
                startTime,
                endTime,
                isActive
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(50))
            .clip(RoundedCornerShape(scaledDp(25))),
        enabled = true,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.color_803FF1),
            disabledBackgroundColor = colorResource(R.color.color_53658C)
        )
    ) {
        SaveScheduleLabel(model)
    }

    Spacer(Modifier.height(scaledDp(16)))

    // Delete (only when editing an existing schedule)
    if (model != null) {
        // Inside this branch model is smart-cast to non-null, so onDelete receives the schedule
        // being edited. composed lets remember keep one MutableInteractionSource across
        // recompositions, and indication = null removes any visual press feedback.
        Text(
            text = stringResource(R.string.delete_schedule),
            modifier = Modifier.fillMaxWidth().composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDelete(model) }
            },
            style = AppTypography.h5.copy(
                color = colorResource(R.color.color_FF596C),
                fontSize = scaledSp(16).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }

    Spacer(Modifier.height(scaledDp(70)))
}
