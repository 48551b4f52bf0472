package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset

class ScheduleScreenFind(
    private val presets: ArrayList<ScheduleSessionPreset>,
    private val runningPresetKey: Boolean,
    private val context: Context,
    private val pendingStartTime: MutableState<Any?>,
    private val pendingEndTime: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: Int) {
        // item must be a valid index into presets, or this throws.
        val preset = presets[item]

        // Rebuilds the handler only when preset, running flag or context change; both pending time
        // states are captured from the first build.
        // (SchedulePresetItem does that: its click stores the preset in the first state and
        // raises the second, the editor dialog's flag.)
        SchedulePresetItem(
            preset = preset,
            isLimitReached = runningPresetKey,
            context = context,
            showDialogState = pendingEndTime,
            selectedPresetState = pendingStartTime
        )
    }
}
