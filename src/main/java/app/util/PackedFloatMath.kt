package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R

/**
 * The composable that the automatic-time screen's bordered box shows (AutoTimeItemRenderer's
 * TOGGLE_LAYOUT; R8 merged it into a class of unrelated statics, hence the name). What it drew is
 * not in the code; guessed from the box and its arguments: a picture of the system's "Automatic
 * date and time" row with its switch in the given state (the screen passes false: it is off).
 */
object PackedFloatMath {
    @Composable
    fun Content(modifier: Modifier, checked: Boolean) {
        Box(modifier = modifier.padding(20.dp), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.auto_time_setting_name),
                    color = AppColors.textColor,
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f),
                )
                Switch(
                    checked = checked,
                    onCheckedChange = null,
                    colors = SwitchDefaults.colors(checkedThumbColor = AppColors.borderColor),
                )
            }
        }
    }
}
