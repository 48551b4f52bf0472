/*
 * Adds a gap whose height scales with screen width; for example, 16 on a 720 dp wide screen gives
 * 32 dp.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Dimens

/** Empty vertical gap of [height] scaled dp. */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(Dimens.dp(height)))
}
