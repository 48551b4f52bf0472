package app.timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.sdp
import org.syretec.dorsanix.R
import theme.AppTypography
import java.util.Locale

/**
 * The focus session's clock: the time left ([remainingMs]) as h:mm:ss in a ring that empties over
 * the session's [durationMs]. Before a session starts ([isActive] false) it shows the full duration.
 */
@Composable
fun FocusSessionTimer(isActive: Boolean, remainingMs: Long, durationMs: Long) {
    val shownMs = if (isActive) remainingMs else durationMs
    val seconds = shownMs / 1000
    Box(modifier = Modifier.size(200.sdp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = if (durationMs > 0) shownMs.toFloat() / durationMs else 0f,
            modifier = Modifier.size(200.sdp),
            color = colorResource(R.color.color_803FF1),
            strokeWidth = 10.sdp,
        )
        Text(
            text = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
            style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = 32.sp, fontWeight = FontWeight.SemiBold),
        )
    }
}
