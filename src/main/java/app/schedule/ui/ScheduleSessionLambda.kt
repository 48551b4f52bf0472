/*
 * Function object for the schedule screen with two modes, picked by which secondary constructor
 * builds it. Both constructors pass their arguments into the same eight generic fields, and invoke
 * casts them back according to mode. In mode 0, invoke gets a LazyListScope and emits unused
 * presets, existing schedules, an optional loading row and a footer. In mode 1, it gets an AppInfo
 * and checks the accessibility service and both app lists. It then starts a blocklist update or
 * posts a pending whitelist confirmation, and it clears the search loading flag on every path.
 */
package app.schedule.ui

import accessibility.AccessibilityNavigator
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import app.actions.DeferredAction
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
 * Function object with two modes: mode 0 fills the schedule session list,
 * mode 1 adds a selected app to the blocklist or the whitelist.
 */
internal class ScheduleSessionLambda private constructor(
    private val mode: Int,
    private val targetState: Any,
    private val isBlocklist: Boolean,
    private val context: Context,
    private val toggleState: MutableState<Boolean>,
    private val firstSource: Any,
    private val viewModel: Any,
    private val secondSource: Any
) : (Any) -> Unit {

    /**
     * Mode 0 constructor: showDialogState becomes toggleState, selectedPresetState becomes
     * firstSource and editingScheduleState becomes secondSource. The preset and schedule rows
     * below read them through those fields (the schedule card takes toggleState, the show flag, to
     * open the editor). In mode 0 isBlocklist is the free-plan limit flag. The compiled page passed
     * the preset state 4th and the show flag 5th, so call this with named arguments.
     */
    constructor(
        scheduleState: State<ScheduleSessionState>,
        isBlocklist: Boolean,
        context: Context,
        showDialogState: MutableState<Boolean>,
        selectedPresetState: MutableState<*>,
        viewModel: ScheduleSessionViewModel,
        editingScheduleState: MutableState<*>
    ) : this(0, scheduleState, isBlocklist, context, showDialogState, selectedPresetState, viewModel, editingScheduleState)

    /**
     * Mode 1 constructor. pendingActionState goes to targetState, appsDialogSearchLoadingState to
     * toggleState, the blocked-apps LiveData to firstSource, the main view model to viewModel and
     * the whitelisted-apps LiveData to secondSource. isBlocklist chooses which list invoke adds
     * the app to.
     */
    constructor(
        context: Context,
        isBlocklist: Boolean,
        selectedBlockedAppsState: LiveData<List<BlockedAppModel>>,
        selectedWhitelistedAppsState: LiveData<List<WhitelistedAppModel>>,
        mainActivityViewModel: MainActivityPageViewModel,
        pendingActionState: MutableState<Any?>,
        appsDialogSearchLoadingState: MutableState<Boolean>
    ) : this(1, pendingActionState, isBlocklist, context, appsDialogSearchLoadingState, selectedBlockedAppsState, mainActivityViewModel, selectedWhitelistedAppsState)

    /**
     * The casts below depend on mode matching the constructor that was used. An argument of the
     * wrong type for that mode throws ClassCastException.
     */
    override fun invoke(argument: Any) {
        when (mode) {
            0 -> {
                val scheduleState = targetState as State<ScheduleSessionState>
                val scheduleViewModel = viewModel as ScheduleSessionViewModel
                val lazyListScope = argument as LazyListScope

                // The three presets are rebuilt on every call and are never stored, so each pass
                // over the list starts from the same fixed set.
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

                // Presets are matched against existing schedules by name, ignoring case. With one
                // schedule named "bed time", only Work Time and Family Dinner remain. When all
                // three names are taken, the whole preset section, header and footer included, is
                // skipped.
                if (availablePresets.isNotEmpty()) {
                    lazyListScope.item(content = ScheduleListItems.presetsHeader)
                    // Each preset row receives the free-plan flag, the context, the show-dialog
                    // flag and the selected-preset state, as mapped by the mode 0 constructor.
                    lazyListScope.items(availablePresets) { preset ->
                        SchedulePresetItem(preset, isBlocklist, context, toggleState, firstSource)
                    }
                    lazyListScope.item(content = ScheduleListItems.presetsFooter)
                }

                // The schedules section appears only when at least one schedule exists. Its header
                // follows the preset footer, if any.
                if (scheduleState.value.schedules.isNotEmpty()) {
                    lazyListScope.item(content = ScheduleListItems.schedulesHeader)
                    val schedules = scheduleState.value.schedules
                    // Each schedule row gets the view model, the editing-schedule state and the
                    // show-dialog flag.
                    lazyListScope.items(schedules) { schedule ->
                        ScheduleItem(schedule, scheduleViewModel, secondSource, toggleState)
                    }
                }

                // The loading row comes after the schedules. The list footer is always emitted
                // last, even when both sections above are empty.
                if (scheduleState.value.isLoading) {
                    lazyListScope.item(content = ScheduleListItems.loadingIndicator)
                }
                lazyListScope.item(content = ScheduleListItems.listFooter)
            }
            else -> {
                val currentAppInfo = argument as AppInfo
                val selectedBlockedAppsState = firstSource as LiveData<List<BlockedAppModel>>
                val selectedWhitelistedAppsState = secondSource as LiveData<List<WhitelistedAppModel>>
                val mainActivityViewModel = viewModel as MainActivityPageViewModel
                val pendingActionState = targetState as MutableState<Any?>
                val appsDialogSearchLoadingState = toggleState

                // When the accessibility service is off, nothing is added and the accessibility
                // settings open instead. context must be an Activity here, or the cast throws.
                // Execution then falls through to the reset at the end.
                if (!BlockerUtils.isAccessibilityServiceEnabled()) {
                    AccessibilityNavigator.openAccessibilitySettings(context as Activity)
                } else {
                    // Both lists are checked before adding, so this path never adds an app that is
                    // already in either list. The target list is checked first, so its message
                    // wins if the app is in both. A null LiveData value counts as not present.
                    if (isBlocklist) {
                        // Adding to blocklist
                        val alreadyBlocked =
                            selectedBlockedAppsState.value?.any { it.packageName == currentAppInfo.packageName } ?: false
                        if (alreadyBlocked) {
                            DataClassHelper.showMessage(currentAppInfo.appName + " already added to blocklist")
                            // Each early return clears the loading flag itself, because return
                            // skips the reset at the end of invoke.
                            appsDialogSearchLoadingState.value = false
                            return
                        }

                        val alreadyWhitelisted =
                            selectedWhitelistedAppsState.value?.any { it.packageName == currentAppInfo.packageName } ?: false
                        if (alreadyWhitelisted) {
                            DataClassHelper.showMessage(currentAppInfo.appName + " already added to whitelist")
                            appsDialogSearchLoadingState.value = false
                            return
                        }

                        val scope = mainActivityViewModel.viewModelScope

                        // The update runs on the IO dispatcher in the view model's scope. The
                        // success message below is shown at once, without waiting for the update
                        // to finish.
                        scope.launch(Dispatchers.IO) {
                            ListItemUpdateCoroutine(
                                mainActivityViewModel,
                                currentAppInfo.packageName,
                                currentAppInfo.appName,
                                0
                            )()
                        }

                        DataClassHelper.showMessage(currentAppInfo.appName + " added to blocklist")
                    } else {
                        // Adding to whitelist
                        val alreadyWhitelisted =
                            selectedWhitelistedAppsState.value?.any { it.packageName == currentAppInfo.packageName } ?: false
                        // The whitelist path runs the same two checks in reverse order, so the
                        // whitelist duplicate is reported first.
                        if (alreadyWhitelisted) {
                            DataClassHelper.showMessage(currentAppInfo.appName + " already added to whitelist")
                            appsDialogSearchLoadingState.value = false
                            return
                        }

                        val alreadyBlocked =
                            selectedBlockedAppsState.value?.any { it.packageName == currentAppInfo.packageName } ?: false
                        if (alreadyBlocked) {
                            DataClassHelper.showMessage(currentAppInfo.appName + " already added to blocklist")
                            appsDialogSearchLoadingState.value = false
                            return
                        }

                        // Whitelisting does not happen here. A pending LongSentenceShowStatus is
                        // posted for this one package, and the DeferredAction that adds the app
                        // runs only when that status's isSuccess callback is invoked.
                        pendingActionState.value = LongSentenceShowStatus(
                            isShow = true,
                            selectedFor = listOf(currentAppInfo.packageName),
                            itemType = PendingActionType.WHITELIST_APPS,
                            isSuccess = { DeferredAction(16, mainActivityViewModel, currentAppInfo)() }
                        )
                    }
                }
                // Reached from the accessibility-settings branch and from both successful
                // branches. At this point the blocklist update may still be running on IO, and the
                // whitelist add may not have run yet.
                appsDialogSearchLoadingState.value = false
            }
        }
    }
}
