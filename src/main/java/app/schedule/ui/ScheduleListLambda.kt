/*
 * Bundles the arguments of one of two screens into a single LazyListScope function, so an instance
 * can be passed directly as LazyColumn content. Both public constructors feed one private
 * constructor that stores everything as untyped slots plus a kind tag. invoke switches on kind and
 * casts the slots back to their real types. For kind 0 it adds one list item holding the whole
 * ScheduleItemContent form.
 */
package app.schedule.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel

/**
 * LazyColumn content shared by two screens: kind 0 is the schedule editor,
 * any other kind is the settings list. Slots are named after the schedule editor.
 */
class ScheduleListLambda private constructor(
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

    /**
     * Settings constructor: it tags kind 1 and stores its states by position in the editor-named
     * slots. For example, status goes into scheduleName, isPremium into onSave and launcher into
     * model, so a slot's name says nothing about what it holds for this kind.
     */
    constructor(
        status: MutableState<*>,
        isPremium: MutableState<*>,
        launcher: ManagedActivityResultLauncher<*, *>,
        context: Context,
        settings: MutableState<*>,
        serviceEnabled: MutableState<*>,
        dialog: MutableState<*>,
        strictModeEnabled: MutableState<*>,
        uninstallProtectionEnabled: MutableState<*>,
        adultFilterEnabled: MutableState<*>,
        redirectEnabled: MutableState<*>,
        redirectUrl: MutableState<*>,
        redirectSheet: MutableState<*>,
        password: MutableState<*>,
        passwordSheet: MutableState<*>
    ) : this(
        1,
        context,
        status,
        isPremium,
        launcher,
        settings,
        serviceEnabled,
        dialog,
        strictModeEnabled,
        uninstallProtectionEnabled,
        adultFilterEnabled,
        redirectEnabled,
        redirectUrl,
        redirectSheet,
        password,
        passwordSheet
    )

    /**
     * Editor constructor: it tags kind 0. Arguments go in the primary constructor's slot order,
     * not in this constructor's parameter order; showEndPicker, for instance, comes before
     * repeatDays and isActive. invoke casts each slot by name, so reordering either list breaks
     * those casts.
     */
    constructor(
        context: Context,
        onSave: Function<*>,
        model: ScheduleSessionModel?,
        onBack: () -> Unit,
        scheduleName: MutableState<*>,
        activeSheet: MutableState<*>,
        selectedApps: MutableState<*>,
        selectedWebsites: MutableState<*>,
        startTime: MutableState<*>,
        showStartPicker: MutableState<*>,
        endTime: MutableState<*>,
        showEndPicker: MutableState<*>,
        repeatDays: MutableState<*>,
        isActive: MutableState<*>,
        onDelete: (ScheduleSessionModel) -> Unit
    ) : this(
        0,
        context,
        scheduleName,
        onSave,
        model,
        activeSheet,
        onBack,
        selectedApps,
        showEndPicker,
        repeatDays,
        isActive,
        onDelete,
        selectedWebsites,
        startTime,
        showStartPicker,
        endTime
    )

    /**
     * Casts on generic types are unchecked: the type arguments of MutableState and of the function
     * types are not verified at runtime, so a mismatch shows up only when a value is read or
     * called. A slot holding the wrong class fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyColumn: LazyListScope) {
        when (kind) {
            0 -> {
                val onSave = onSave as Function<*>
                val model = model as ScheduleSessionModel?
                val onBack = onBack as () -> Unit
                val showEndPicker = showEndPicker as MutableState<*>
                val repeatDays = repeatDays as MutableState<*>
                val isActive = isActive as MutableState<*>
                val onDelete = onDelete as (ScheduleSessionModel) -> Unit
                // One item holds the whole form. The casts above run when invoke is called, while
                // the casts inside this lambda run each time the item is composed.
                lazyColumn.item {
                    ScheduleItemContent(
                        context,
                        onSave,
                        model,
                        onBack,
                        scheduleName as MutableState<*>,
                        activeSheet as MutableState<Int>,
                        selectedApps as MutableState<*>,
                        selectedWebsites as MutableState<*>,
                        startTime as MutableState<*>,
                        showStartPicker as MutableState<*>,
                        endTime as MutableState<*>,
                        showEndPicker,
                        repeatDays,
                        isActive,
                        onDelete
                    )
                }
            }
            // The settings list (any other kind) waits in pending/ (ScheduleListLambdaPendingKinds) until
            // the app.settings.ui composables it draws exist.
            else -> throw IllegalArgumentException("ScheduleListLambda kind $kind is in ScheduleListLambdaPendingKinds")
        }
    }
}
