@file:JvmMultifileClass
@file:JvmName("ScreenHelpersKt")

package app.ui.common

// Moved out of the pending grab-bag app/ui/common/ScreenHelpersKt.kt (the Java caller,
// ViewModelLambda case 4, names the class app.ui.common.ScreenHelpersKt): the schedule preset card.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.actions.ScreenContentLambda
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset

@Composable
fun SchedulePresetItem(
    preset: ScheduleSessionPreset,
    onSelect: () -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Dimens.scaledDp(10)))
    // Keyed on onSelect, so the click lambda stays the same until the callback changes.
    val onClickAction = remember(onSelect) { { onSelect() } }
    Card(
        modifier = modifier.clickable(onClick = onClickAction),
        backgroundColor = Color.White,
        elevation = Dimens.scaledDp(1)
    ) {
        // The card's content is ScreenContentLambda case 2 (the preset's icon, name and description).
        ScreenContentLambda(preset, 2).invoke(currentComposer, 0)
    }
}
