package app.schedule.ui

import accessibility.AccessibilityNavigator
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.actions.DeferredAction
import callback.AppListFactory
import app.mainactivity.actions.ListItemUpdateCoroutine
import app.pendingaction.PendingActionType
import app.util.DataClassHelper
import blocker.util.BlockerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.data.database.blockedApp.BlockedAppModel
import org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppModel
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

/**
 * Mode 0 of [ScheduleSessionLambda] (fills the schedule session list), moved here verbatim until
 * ScheduleListItems, SchedulePresetItem and ScheduleItem exist; the fields are filled as
 * ScheduleSessionLambda's mode-0 constructor fills them.
 */
internal class ScheduleSessionLambdaPendingKinds(
    private val mode: Int,
    private val targetState: Any,
    private val isBlocklist: Boolean,
    private val context: Context,
    private val toggleState: MutableState<Boolean>,
    private val firstSource: Any,
    private val viewModel: Any,
    private val secondSource: Any
) : (Any) -> Unit {
    override fun invoke(argument: Any) {
        when (mode) {
            0 -> {
                val scheduleState = targetState as MutableState<ScheduleSessionState>
                val scheduleViewModel = viewModel as ScheduleSessionViewModel
                val lazyListScope = argument as LazyListScope

                val presets = listOf(
                    ScheduleSessionPreset(
                        "work_time", "Work Time", "09:00", "19:00",
                        listOf(
                            DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                            DayOfWeek.THURSDAY, DayOfWeek.FRIDAY
                        ),
                        "\ud83d\udc68\u200d\ud83d\udcbb", "Everyday, 9 AM - 7 PM"
                    ),
                    ScheduleSessionPreset(
                        "family_dinner", "Family Dinner", "18:00", "19:00",
                        DayOfWeek.values().toList(), "\ud83c\udf7d\ufe0f", "Everyday, 6PM - 7 PM"
                    ),
                    ScheduleSessionPreset(
                        "bed_time", "Bed Time", "21:00", "05:00",
                        DayOfWeek.values().toList(), "\ud83d\ude34", "Everyday, 9PM - 5 AM"
                    )
                )

                // Only presets whose name is not yet used by an existing schedule
                val availablePresets = presets.filter { preset ->
                    scheduleState.value.schedules.none { it.name.equals(preset.name, ignoreCase = true) }
                }

                // The whole preset section, header and footer included, is left out once every
                // preset name matches an existing schedule. The match ignores case, so a schedule
                // named "work time" hides the "Work Time" preset.
                if (availablePresets.isNotEmpty()) {
                    lazyListScope.item(content = ScheduleListItems.presetsHeader)
                    lazyListScope.items(availablePresets) { preset ->
                        SchedulePresetItem(preset, isBlocklist, context, toggleState, firstSource)
                    }
                    lazyListScope.item(content = ScheduleListItems.presetsFooter)
                }

                // The schedules header is drawn only when there is at least one schedule to show
                // under it.
                if (scheduleState.value.schedules.isNotEmpty()) {
                    lazyListScope.item(content = ScheduleListItems.schedulesHeader)
                    val schedules = scheduleState.value.schedules
                    lazyListScope.items(schedules) { schedule ->
                        ScheduleItem(schedule, scheduleViewModel, secondSource, firstSource)
                    }
                }

                if (scheduleState.value.isLoading) {
                    lazyListScope.item(content = ScheduleListItems.loadingIndicator)
                }
                // The footer is always added, so the list holds at least one item even with no
                // presets, no schedules and no loading.
                lazyListScope.item(content = ScheduleListItems.listFooter)
            }
            else -> throw IllegalArgumentException("ScheduleSessionLambda mode $mode is in src")
        }
    }
}
