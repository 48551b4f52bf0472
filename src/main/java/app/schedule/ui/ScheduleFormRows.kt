package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.actions.ComposeContentLambda
import app.blocker.ui.SaveSessionAction
import dimens.scaledDp
import dimens.scaledTextSize
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import theme.AppTypography

// The rows ScheduleItemContent draws inside its cards. Its states arrive as MutableState<*>; the
// editor (ScheduleEditorDialog) fills them with: name String, apps List<FocusChallengeApp>,
// websites List<String> (domains), times "h:mm AM" Strings ("" = not chosen yet), show flags
// Boolean, days Set<DayOfWeek>, keywords List<String>.

/** The session name: an outlined field with the enter_session_name placeholder. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ScheduleNameField(scheduleName: MutableState<*>) {
    val name = scheduleName as MutableState<String>
    OutlinedTextField(
        value = name.value,
        onValueChange = { name.value = it },
        modifier = Modifier.fillMaxWidth().padding(scaledDp(12)),
        singleLine = true,
        placeholder = { Text(stringResource(R.string.enter_session_name)) },
    )
}

/** The chosen apps by name (or no_apps_selected); the card around it opens the picker. */
@Composable
fun SelectedAppsRow(selectedApps: MutableState<*>) {
    val names = (selectedApps.value as List<*>).filterIsInstance<FocusChallengeApp>()
        .map { it.name?.takeIf(String::isNotBlank) ?: it.packageName.orEmpty() }
    FormRow(
        title = stringResource(R.string.blocked_apps),
        value = if (names.isEmpty()) stringResource(R.string.no_apps_selected) else names.joinToString(", "),
    )
}

/** The chosen website domains (or no_websites_added); the card around it opens the picker. */
@Composable
fun SelectedWebsitesRow(selectedWebsites: MutableState<*>) {
    val sites = (selectedWebsites.value as List<*>).map { it.toString() }
    FormRow(
        title = stringResource(R.string.blocked_websites),
        value = if (sites.isEmpty()) stringResource(R.string.no_websites_added) else sites.joinToString(", "),
    )
}

/**
 * Start ("From") and end ("To"): a tap on a row sets its show flag, which opens TimeRangeEditor in
 * a Dialog; its confirm writes the "h:mm AM" text back, cancel only closes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TimeRangeRow(
    startTime: MutableState<*>,
    showStartPicker: MutableState<*>,
    endTime: MutableState<*>,
    showEndPicker: MutableState<*>,
) {
    Column {
        TimeRow(stringResource(R.string.from), stringResource(R.string.select_start_time), startTime as MutableState<String>, showStartPicker as MutableState<Boolean>)
        Divider(color = colorResource(R.color.color_EDEDED))
        TimeRow(stringResource(R.string.to), stringResource(R.string.select_end_time), endTime as MutableState<String>, showEndPicker as MutableState<Boolean>)
    }
}

@Composable
private fun TimeRow(label: String, pickerTitle: String, time: MutableState<String>, show: MutableState<Boolean>) {
    FormRow(
        title = label,
        value = time.value.ifEmpty { pickerTitle },
        modifier = Modifier.clickable { show.value = true },
    )
    if (show.value) {
        // The picker starts from the shown time, or 9:00 AM while none is chosen.
        val parts = Regex("""(\d{1,2}):(\d{2})\s*(\S+)""").find(time.value)?.groupValues
        val hour = remember { mutableStateOf(parts?.get(1)?.toIntOrNull()?.takeIf { it in 1..12 } ?: 9) }
        val minute = remember { mutableStateOf(parts?.get(2)?.toIntOrNull()?.takeIf { it in 0..59 } ?: 0) }
        val period = remember { mutableStateOf(parts?.get(3)?.uppercase() ?: "AM") }
        Dialog(onDismissRequest = { show.value = false }) {
            TimeRangeEditor(
                pickerTitle, hour, minute, period,
                { show.value = false },
                { picked -> time.value = picked; show.value = false },
                1,
            )()
        }
    }
}

/**
 * The seven days (DayOfWeek.shortName) as toggle chips; a tap adds or removes the day through
 * DaySelectionAction. The set is kept Monday first, so the saved names come in week order.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RepeatDaysRow(repeatDays: MutableState<*>) {
    Column(modifier = Modifier.padding(scaledDp(16))) {
        Text(
            text = stringResource(R.string.days_of_week_active),
            style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = scaledTextSize(14).sp, fontWeight = FontWeight.Medium),
        )
        DayChips(repeatDays as MutableState<Set<DayOfWeek>>, Modifier.padding(top = scaledDp(12)))
    }
}

@Composable
internal fun DayChips(days: MutableState<Set<DayOfWeek>>, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(scaledDp(4))) {
        DayOfWeek.values().forEach { day ->
            val selected = day in days.value
            val onSelected: (Set<DayOfWeek>) -> Unit = { set -> days.value = set.sortedBy { it.ordinal }.toSet() }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(scaledDp(8)))
                    .background(if (selected) colorResource(R.color.color_803FF1) else colorResource(R.color.color_F3F1FF))
                    .selectable(selected = selected, onClick = DaySelectionAction(onSelected, !selected, days.value, day)::invoke)
                    .padding(vertical = scaledDp(10)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = day.shortName,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body2.copy(
                        color = if (selected) Color.White else colorResource(R.color.color_53658C),
                        fontSize = scaledTextSize(12).sp,
                    ),
                )
            }
        }
    }
}

/** The Save button's label: ComposeContentLambda kind 5 (edit_schedule, or create_schedule_button). */
@Suppress("UNCHECKED_CAST")
@Composable
fun RowScope.SaveScheduleLabel(model: ScheduleSessionModel?) {
    (ComposeContentLambda(model, 5) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
}

/**
 * Save: SaveSessionAction's checks (each failure a Toast), then onSave(name, start24, end24, days,
 * apps, websites, keywords) and the success Toast. The states are read when this runs.
 */
@Suppress("UNCHECKED_CAST")
fun saveSchedule(
    context: Context,
    onSave: Function<*>,
    scheduleName: MutableState<*>,
    repeatDays: MutableState<*>,
    selectedApps: MutableState<*>,
    selectedWebsites: MutableState<*>,
    startTime: MutableState<*>,
    endTime: MutableState<*>,
    keywords: MutableState<*>,
) {
    SaveSessionAction(
        context,
        onSave as (String, String, String, String, List<FocusChallengeApp>, List<String>, List<String>) -> Unit,
        scheduleName as MutableState<String>,
        repeatDays as MutableState<Set<DayOfWeek>>,
        selectedApps as MutableState<List<FocusChallengeApp>>,
        selectedWebsites as MutableState<List<String>>,
        startTime as MutableState<String>,
        endTime as MutableState<String>,
        keywords as MutableState<List<String>>,
    )
}

@Composable
private fun FormRow(title: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = scaledDp(16), vertical = scaledDp(14)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = scaledTextSize(14).sp, fontWeight = FontWeight.Medium),
        )
        Text(
            text = value,
            modifier = Modifier.weight(1.4f),
            textAlign = TextAlign.End,
            style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C), fontSize = scaledTextSize(13).sp),
        )
    }
}
