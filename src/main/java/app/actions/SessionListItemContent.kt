/*
 * Adds two kinds of rows to a lazy list: schedule session cards and selectable app rows. The
 * unchecked-cast suppression covers casting the shared callback objects to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import widgets.ComposeListUi.AppInfoItem as AppListItem
import app.blocker.ui2.ComposeUtils.Companion.ScheduleSessionCard
import app.ui.screens.NoOpBooleanAction
import app.ui.screens.NoOpUnitAction
import app.ui.screens.ScreenAction
import app.util.Dimens
import app.dorsanix.util.ScheduleTimeUtils
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

fun LazyListScope.SessionListItemContent(
    sessions: List<ScheduleSessionModel>,
    viewModel: LandingPageViewModel
) {
    // The active flag is recomputed from each session's start time, end time and days every time
    // its row composes.
    items(sessions) { session ->
        val active = ScheduleTimeUtils.isTimeInRangeToday(session.startTime, session.endTime, session.daysOfWeek)
        // The toggle and delete callbacks are remembered without keys, so a row keeps the same
        // objects. The edit callback is rebuilt only when viewModel changes.
        ScheduleSessionCard(
            model = session,
            isActive = active,
            onToggle = remember { NoOpBooleanAction.INSTANCE as (Boolean) -> Unit },
            onEdit = remember(viewModel) { ScreenAction(viewModel, 0) as () -> Unit },
            onDelete = remember { NoOpUnitAction.INSTANCE as () -> Unit }
        )
        Spacer(modifier = Modifier.height(Dimens.scaledDp(12)))
    }
}

// Each app is shown as selected when its package is in the selection; clicking toggles it.
fun LazyListScope.AppListItemContent(
    apps: List<AppInfo>,
    selectedApps: androidx.compose.runtime.MutableState<List<AppInfo>>
) {
    items(apps) { info ->
        val isSelected = selectedApps.value.any { it.packageName == info.packageName }
        // Keying on isSelected rebuilds the action when the selection changes. Otherwise a cached
        // action created while the app was unselected would keep removeAllInstances false and
        // append the app again instead of removing it.
        val action = remember(isSelected, info) {
            RemoveChallengeAppAction(
                removeAllInstances = isSelected,
                target = info,
                itemsState = selectedApps
            )
        }
        AppListItem(info, isSelected, true, action)
    }
}
