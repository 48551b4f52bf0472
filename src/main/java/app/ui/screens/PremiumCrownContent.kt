package app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.util.AppTypography
import app.util.Dimens
import app.util2.SharedUtils
import org.syretec.dorsanix.R

/**
 * Written from its callers (app.actions.BlockScreenContent, button.ShareLinkSection): it exists
 * nowhere in the tree.
 *
 * The premium crown: the crown icon filling the inline-text placeholder it is drawn in. [compact]
 * is the flag that sizes that placeholder (0 when compact), so a compact crown takes no room.
 */
@Composable
fun PremiumCrownContent(compact: Boolean) {
    Image(
        painter = painterResource(R.drawable.ic_crown),
        contentDescription = null,
        modifier = if (compact) Modifier.size(Dimens.scaledDp(0)) else Modifier.fillMaxSize(),
    )
}

/**
 * Written from its callers (button.ShareLinkSection, kind 2: the content of its button that opens
 * the premium page): it exists nowhere in the tree.
 *
 * The crown and "Get Premium" as a button label. The button behind it is solid when [enabled] and
 * faint otherwise, so the label is white when [enabled] and dark when not (as the refer button's
 * label, ReferTextButton, is the other way round). Only kind 2 has a caller; the kind does not
 * change the label.
 */
fun PremiumCrownContent(kind: Int, enabled: Boolean): @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_crown),
        contentDescription = null,
        modifier = Modifier.size(Dimens.scaledDp(20)),
    )
    Spacer(Modifier.width(Dimens.scaledDp(8)))
    Text(
        text = stringResource(R.string.get_premium),
        style = AppTypography.typography.h5.copy(
            color = SharedUtils.getThemeColor(if (enabled) R.color.white else R.color.color_14213D),
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        ),
    )
}
