package app.schedule.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import core.SchedulePresetCard
import java.time.LocalTime
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset

class ScheduleScreenFind(
    private val presets: ArrayList<ScheduleSessionPreset>,
    private val runningPresetKey: Boolean,
    private val context: Context,
    private val pendingStartTime: MutableState<LocalTime?>,
    private val pendingEndTime: MutableState<LocalTime?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, item: Int) {
        // item must be a valid index into presets, or this throws.
        val preset = presets[item]

        // Rebuilds the handler only when preset, running flag or context change; both pending time
        // states are captured from the first build.
        val presetOnClick = remember(preset, runningPresetKey, context) {
            ScheduleScreenClickHandler(
                preset = preset,
                runningPresetKey = runningPresetKey,
                context = context,
                pendingStartTime = pendingStartTime,
                pendingEndTime = pendingEndTime
            )
        }

        SchedulePresetCard(
            preset = preset,
            onClick = presetOnClick
        )
    }
}
