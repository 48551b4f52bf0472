package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.AppTypography
import dimens.Dimens
import E0.bridge
import org.syretec.dorsanix.R

/** Small text labels for compiled-style callers that hold an explicit [Composer]. */
object TextLabels {

    /**
     * Shows [text] as a one-line caption (12 scaled sp, regular weight, the app's secondary text
     * colour). A null [modifier] means no modifier.
     */
    @JvmStatic
    fun label(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        bridge(composer) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                maxLines = 1,
                style = AppTypography.typography.body2.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = Dimens.scaledSp(12).sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
