/*
 * Adds extension functions on Compose lazy list and grid scopes that emit one item per element of
 * a given list. Selection arrives as plain values or State objects, and taps go back out as
 * callbacks, view model calls, or writes to caller-owned MutableState flags that the calling
 * screen reads to open dialogs and sheets or to close pickers. The functions keep no state of
 * their own, so every flag they write belongs to the caller.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evviro.ui.WallpaperItem
import app.schedule.ui.ScheduleSessionItem
import app.settings.ui.SettingsItem
import app.ui.ListSpacer
import app.util.stringResource
import app.dorsanix.util.isSessionActiveNow
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel

/**
 * Each option is marked selected by membership in the set; a tap only calls onToggle, so the
 * highlight changes only after the caller updates the set and recomposes.
 */
internal fun LazyListScope.selectionSection(
    options: List<OptionItem>,
    selected: Set<OptionValue>,
    step: OnboardingStep,
    onToggle: (OptionValue) -> Unit
) = items(options) { option ->
    val isSelected = option.value in selected
    optionButton(
        text = stringResource(option.labelRes),
        selected = isSelected,
        mode = step.mode,
        onClick = { onToggle(option.value) }
    )
}

internal fun LazyListScope.scheduleSessionSection(
    sessions: List<ScheduleSessionModel>,
    viewModel: ScheduleSessionViewModel,
    selectedSession: MutableState<ScheduleSessionModel?>,
    showEditSheet: MutableState<Boolean>
) = items(sessions) { model ->
    val isActive = isSessionActiveNow(model.startTime, model.endTime, model.daysOfWeek)
    // Edit writes the chosen model and the sheet flag in the same click, so the sheet has its
    // model when it opens.
    ScheduleSessionItem(
        model = model,
        isActive = isActive,
        onToggle = { enabled: Boolean -> viewModel.toggleSession(model, enabled) },
        onEdit = {
            selectedSession.value = model
            showEditSheet.value = true
        },
        onDelete = { viewModel.deleteSession(model) }
    )
}

/**
 * A click stores the setting and raises both showDialog and showSheet together.
 */
internal fun LazyListScope.settingsSection(
    settings: List<SettingsPageDataModel>,
    showDialog: MutableState<Boolean>,
    selectedSetting: MutableState<SettingsPageDataModel?>,
    showSheet: MutableState<Boolean>
) = items(settings) { model ->
    SettingsItem(
        model = model,
        onClick = {
            selectedSetting.value = model
            showDialog.value = true
            showSheet.value = true
        }
    )
    // Emitted after every setting, including the last, giving an 18dp gap below each item.
    ListSpacer(modifier = Modifier.fillMaxWidth().height(18.dp))
}

internal fun LazyGridScope.wallpaperSection(
    wallpapers: List<Wallpaper>,
    viewModel: CalsaRoWindowViewModel,
    selectedImageUrl: State<String?>,
    showWallpaperPicker: MutableState<Boolean>
) = items(wallpapers) { wallpaper ->
    val isSelected = selectedImageUrl.value == wallpaper.imageUrl
    // Selection compares image URLs, so wallpapers sharing a URL all appear selected; the click
    // selects through the view model, then closes the picker.
    WallpaperItem(
        wallpaper = wallpaper,
        selected = isSelected,
        onClick = {
            viewModel.selectWallpaper(wallpaper)
            showWallpaperPicker.value = false
        }
    )
}
