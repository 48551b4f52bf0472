package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import dimens.scaledTextSize

// Written from its callers (SettingsListContent mode 0, the wheel label): it exists nowhere in the tree.
/**
 * One label of a scrolling wheel: the string [resourceId], centered. [offsetFraction] is how far
 * the label sits from the wheel's centre (0 centred .. 1 farthest, see ScrollOffsetFraction): the
 * label fades and shrinks with it.
 */
@Composable
fun SettingsItemLabel(resourceId: Int, offsetFraction: Float, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(resourceId),
            modifier = Modifier.alpha(1f - 0.7f * offsetFraction).scale(1f - 0.2f * offsetFraction),
            fontSize = scaledTextSize(18).sp,
        )
    }
}
