package app.schedule.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.ui.AdultFilterItem
import app.settings.ui.AdultFilterTitle
import app.settings.ui.PasswordItem
import app.settings.ui.PasswordTitle
import app.settings.ui.PermissionsCard
import app.settings.ui.PermissionsTitle
import app.settings.ui.PremiumBanner
import app.settings.ui.RedirectItem
import app.settings.ui.RedirectTitle
import app.settings.ui.SettingsFooter
import app.settings.ui.SettingsHeader
import app.settings.ui.StatusCard
import app.settings.ui.StrictModeItem
import app.settings.ui.StrictModeTitle
import app.settings.ui.UninstallProtectionItem
import app.settings.ui.UninstallProtectionTitle

// The settings-list kind of ScheduleListLambda (any kind but 0), kept verbatim while the
// app.settings.ui composables it draws exist nowhere; kind 0 (the schedule editor) and both
// constructors are in src (app/schedule/ui/ScheduleListLambda.kt). Same slots, same order.
class ScheduleListLambdaPendingKinds(
    private val kind: Int,
    private val context: Context,
    private val scheduleName: Any?,
    private val onSave: Any?,
    private val model: Any?,
    private val activeSheet: Any?,
    private val onBack: Any?,
    private val selectedApps: Any?,
    private val showEndPicker: Any?,
    private val repeatDays: Any?,
    private val isActive: Any?,
    private val onDelete: Any?,
    private val selectedWebsites: Any?,
    private val startTime: Any?,
    private val showStartPicker: Any?,
    private val endTime: Any?
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyColumn: LazyListScope) {
        when (kind) {
            0 -> throw IllegalArgumentException("ScheduleListLambda kind 0 is in src")
            else -> {
                // The cast is unchecked, so a state that does not hold a Boolean only fails when
                // .value is read below.
                val isPremium = onSave as State<Boolean>
                val launcher = model as ManagedActivityResultLauncher<*, *>
                val serviceEnabled = onBack as State<*>
                val redirectEnabled = onDelete as State<*>
                val status = scheduleName as MutableState<*>
                val settings = activeSheet as MutableState<*>
                val dialog = selectedApps as MutableState<*>
                val strictModeEnabled = showEndPicker as State<*>
                val uninstallProtectionEnabled = repeatDays as State<*>
                val adultFilterEnabled = isActive as State<*>
                val redirectUrl = selectedWebsites as MutableState<*>
                val redirectSheet = startTime as MutableState<*>
                val password = showStartPicker as MutableState<*>
                val passwordSheet = endTime as MutableState<*>
                lazyColumn.item { SettingsHeader() }
                lazyColumn.item { StatusCard(status) }
                // This read happens while items are declared, so it decides whether the banner
                // item exists at all. Items carry no keys, so the banner shifts the index of every
                // later item by one.
                if (!isPremium.value) {
                    lazyColumn.item { PremiumBanner() }
                }
                lazyColumn.item { PermissionsTitle() }
                lazyColumn.item {
                    // isPremium is passed on as well, so the card can depend on the same state
                    // that hides the banner.
                    PermissionsCard(launcher, context, settings, serviceEnabled, isPremium, dialog)
                }
                lazyColumn.item { StrictModeTitle() }
                // Every toggle row gets the shared settings and dialog states plus its own enabled
                // state.
                lazyColumn.item { StrictModeItem(settings, strictModeEnabled, dialog) }
                lazyColumn.item { UninstallProtectionTitle() }
                lazyColumn.item { UninstallProtectionItem(settings, uninstallProtectionEnabled, dialog) }
                lazyColumn.item { AdultFilterTitle() }
                lazyColumn.item { AdultFilterItem(settings, adultFilterEnabled, dialog) }
                lazyColumn.item { RedirectTitle() }
                // The redirect row also takes the URL and its sheet state.
                lazyColumn.item { RedirectItem(settings, redirectEnabled, dialog, redirectUrl, redirectSheet) }
                lazyColumn.item { PasswordTitle() }
                // The password row takes its own sheet state instead of an enabled flag.
                lazyColumn.item { PasswordItem(password, settings, dialog, passwordSheet) }
                lazyColumn.item { SettingsFooter() }
            }
        }
    }
}
