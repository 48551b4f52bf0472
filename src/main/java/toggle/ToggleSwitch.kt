package toggle

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Written from its callers (ScreenContentLambda's accessibility status card): it exists nowhere in the tree.
 * A material3 Switch whose unchecked colours the caller sets; the checked colours stay the defaults.
 */
@Composable
fun ToggleSwitch(
    checked: Boolean,
    uncheckedTrackColor: Color,
    uncheckedBorderColor: Color,
    uncheckedThumbColor: Color,
    uncheckedIconColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            uncheckedThumbColor = uncheckedThumbColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor,
            uncheckedIconColor = uncheckedIconColor,
        ),
    )
}
