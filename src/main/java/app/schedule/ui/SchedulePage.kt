package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import app.blocker.ui2.ScheduleSessionCardContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.billing.PremiumSource
import app.dorsanix.util.ScheduleTimeUtils
import app.homepage.state.SuspendActionContinuation
import app.util2.SharedUtils
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dialogs.SettingsSheet
import dimens.Dimens
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset
import theme.AppTypography
import v4.PremiumNavigator

/**
 * The schedule session page (nav screen SCHEDULE): header with back arrow and settings icon, the
 * "Create a new schedule" button, then the list of [ScheduleSessionLambda] mode 0 (presets, the
 * saved schedules, loading spinner). The editor dialog shows while its flag is set; the settings
 * page shows over everything. On the free plan, once one schedule exists, Create and the presets
 * open the premium page instead of the editor. [onBack] leaves the page.
 */
@Composable
fun SchedulePage(onBack: () -> Unit) {
    val viewModel: ScheduleSessionViewModel = mavericksViewModel()
    val state = viewModel.collectAsState()
    val context = LocalContext.current
    val showScheduleDialog = remember { mutableStateOf(false) }
    val selectedPreset = remember { mutableStateOf<Any?>(null) }
    val editingSchedule = remember { mutableStateOf<ScheduleSessionModel?>(null) }
    val showSettings = remember { mutableStateOf(false) }
    // Without a premium subscription only one schedule may be created
    val isLimitReached = state.value.schedules.size >= 1 && !AppSharedPrefs.PREMIUM_SUB_STATUS

    // Runs once per entry into composition.
    LaunchedEffect(Unit) {
        SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "page_viewed")
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_FBF8FF), RectangleShape)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(Modifier.height(Dimens.scaledDp(30)))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(20)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.scaledDp(24)).clickable(onClick = onBack),
                )
                Spacer(Modifier.width(Dimens.scaledDp(16)))
                Text(
                    text = stringResource(R.string.schedule_session),
                    modifier = Modifier.weight(1f),
                    style = AppTypography.h5.copy(
                        fontSize = Dimens.scaledSp(16).sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    ),
                )
                Spacer(Modifier.width(Dimens.scaledDp(8)))
                Image(
                    painter = painterResource(R.drawable.ic_settings_top),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.scaledDp(43)).clickable { showSettings.value = true },
                )
            }
            Spacer(Modifier.height(Dimens.scaledDp(20)))
            // Rebuilt when the limit flag or the context changes, so it never acts on a stale limit.
            val onAddClick = remember(isLimitReached, context) {
                createScheduleClick(isLimitReached, context, showScheduleDialog)
            }
            Button(
                onClick = onAddClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.scaledDp(20))
                    .height(Dimens.scaledDp(50)),
                shape = RoundedCornerShape(Dimens.scaledDp(25)),
                elevation = ButtonDefaults.elevation(Dimens.scaledDp(0), Dimens.scaledDp(0), Dimens.scaledDp(0)),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_14213D)),
            ) {
                // The crown marks that the free plan's one schedule is used up.
                if (isLimitReached) {
                    Image(
                        painter = painterResource(R.drawable.ic_crown),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.scaledDp(25)),
                    )
                    Spacer(Modifier.width(Dimens.scaledDp(8)))
                }
                Text(
                    text = stringResource(R.string.create_a_new_schedule),
                    style = AppTypography.body1.copy(color = Color.White, fontWeight = FontWeight.Medium),
                )
            }
            Spacer(Modifier.height(Dimens.scaledDp(32)))
            val listContent = remember(state, isLimitReached, context, viewModel) {
                ScheduleSessionLambda(
                    scheduleState = state,
                    isBlocklist = isLimitReached,
                    context = context,
                    showDialogState = showScheduleDialog,
                    selectedPresetState = selectedPreset,
                    viewModel = viewModel,
                    editingScheduleState = editingSchedule,
                )
            }
            LazyColumn(
                modifier = Modifier.weight(1f).padding(horizontal = Dimens.scaledDp(20)),
                verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
            ) {
                listContent(this)
            }
        }
        // A failed save's message is cleared as soon as it arrives (keyed on the text, so a
        // different message runs it again).
        val errorMessage = state.value.errorMessage
        if (errorMessage != null) {
            LaunchedEffect(errorMessage) { viewModel.showError(null) }
        }
        if (showScheduleDialog.value) {
            val onDismiss = remember {
                {
                    showScheduleDialog.value = false
                    selectedPreset.value = null
                    editingSchedule.value = null
                }
            }
            val onSave = remember(viewModel) {
                SaveScheduleLambda(viewModel, editingSchedule, showScheduleDialog, selectedPreset)
            }
            val onDelete = remember(viewModel) {
                {
                    editingSchedule.value?.let { viewModel.deleteSchedule(it.id) }
                    showScheduleDialog.value = false
                    selectedPreset.value = null
                    editingSchedule.value = null
                }
            }
            ScheduleEditorDialog(
                onDismiss = onDismiss,
                onSave = onSave,
                preset = selectedPreset.value as ScheduleSessionPreset?,
                schedule = editingSchedule.value,
                onDelete = onDelete,
            )
        }
        SettingsSheet(showSettings)
    }
}

/**
 * The list's fixed items, in the order ScheduleSessionLambda mode 0 adds them: the presets title,
 * the space under the presets, the schedules title, the loading spinner and the end space.
 */
internal object ScheduleListItems {
    val presetsHeader: @Composable LazyItemScope.() -> Unit = ScheduleScreenContent.presetsSection
    val presetsFooter: @Composable LazyItemScope.() -> Unit = ScheduleScreenContent.spacer16
    val schedulesHeader: @Composable LazyItemScope.() -> Unit = ScheduleScreenContent.schedulesTitle
    val loadingIndicator: @Composable LazyItemScope.() -> Unit = ScheduleScreenContent.columnContent
    val listFooter: @Composable LazyItemScope.() -> Unit = ScheduleScreenContent.spacer100
}

/**
 * The Create button's click: logged first; at the free-plan limit the premium page opens,
 * otherwise the editor dialog shows.
 */
private fun createScheduleClick(showPremium: Boolean, context: Context, sheetState: MutableState<Boolean>): () -> Unit = {
    SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "create_new_schedule_clicked")
    if (showPremium) {
        PremiumNavigator.openPremium(context, PremiumSource.FROM_FLOATING)
    } else {
        sheetState.value = true
    }
}

/**
 * A preset's click: logged with the preset id; at the free-plan limit the premium page opens and
 * no state changes, otherwise the preset is stored and then the editor dialog shows.
 */
private fun presetClick(
    preset: ScheduleSessionPreset,
    showPremium: Boolean,
    context: Context,
    selectedPresetState: MutableState<Any?>,
    sheetState: MutableState<Boolean>,
): () -> Unit = {
    SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "preset_schedule_clicked_" + preset.id)
    if (showPremium) {
        PremiumNavigator.openPremium(context, PremiumSource.FROM_FLOATING)
    } else {
        selectedPresetState.value = preset
        sheetState.value = true
    }
}

/** A preset card: emoji, name and description; a tap runs [presetClick]. */
@Composable
internal fun SchedulePresetItem(
    preset: ScheduleSessionPreset,
    isLimitReached: Boolean,
    context: Context,
    showDialogState: MutableState<Boolean>,
    selectedPresetState: Any,
) {
    @Suppress("UNCHECKED_CAST")
    val onSelect = remember(preset, isLimitReached, context) {
        presetClick(preset, isLimitReached, context, selectedPresetState as MutableState<Any?>, showDialogState)
    }
    // The card is the grab-bag's own preset card (its inside is ScreenContentLambda case 2).
    app.ui.common.SchedulePresetItem(preset) { onSelect() }
}

/**
 * A saved schedule's card: name, "start - end" (12-hour), its days and an on/off switch. The
 * switch runs SuspendActionContinuation kind 1 on the view model's scope (write, reload, sync); a
 * tap on the card opens the editor on this schedule. The card is dark while the schedule is on and
 * its window is open now.
 */
@Composable
internal fun ScheduleItem(
    schedule: ScheduleSessionModel,
    viewModel: ScheduleSessionViewModel,
    editingScheduleState: Any,
    showDialogState: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    val editing = editingScheduleState as MutableState<ScheduleSessionModel?>
    val isActive = schedule.isEnabled &&
        ScheduleTimeUtils.isTimeInRangeToday(schedule.startTime, schedule.endTime, schedule.daysOfWeek)
    Card(
        modifier = Modifier.fillMaxWidth().clickable {
            editing.value = schedule
            showDialogState.value = true
        },
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        backgroundColor = if (isActive) colorResource(R.color.color_14213D) else Color.White,
        elevation = if (isActive) Dimens.scaledDp(4) else Dimens.scaledDp(2),
    ) {
        ScheduleSessionCardContent(isActive, schedule, onToggle = { checked ->
            viewModel.scope.launch(block = SuspendActionContinuation(viewModel, schedule.id, checked, null, 1))
        })
    }
}

/** "start - end" of [schedule] in 12-hour form; a time that does not parse is shown as stored. */
internal fun scheduleTimeRange(schedule: ScheduleSessionModel): String {
    fun twelve(time: String) = runCatching { ScheduleTimeUtils.to12HourFormat(time) }.getOrDefault(time)
    return twelve(schedule.startTime) + " - " + twelve(schedule.endTime)
}

/** The stored day names as short labels ("Mon, Tue"); names that are not days are shown as stored. */
internal fun scheduleDays(daysOfWeek: String): String =
    daysOfWeek.split(",").map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ") { day ->
        DayOfWeek.values().find { it.name.equals(day, ignoreCase = true) || it.shortName.equals(day, ignoreCase = true) }
            ?.shortName ?: day
    }
