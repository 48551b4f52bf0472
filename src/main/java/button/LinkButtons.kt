/*
 * Holds two Compose row-content lambdas for link buttons. One shows a share label as text alone.
 * The other pairs a copy icon with a label. Both take their sizes from Dimens scaling.
 */
package button
import X0.*
import D1.*
import org.syretec.dorsanix.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import strings.StringResources

import app.util.DataClassHelper

import app.util.Dimens

object LinkButtons {
    /**
     * As a property, this one lambda instance is reused by every caller.
     */
    val shareButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString(R.string.share_on_whatsapp),
            color = Color.e,
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = FontWeight.L
        )
    }

    /**
     * The icon has no content description because the label beside it carries the meaning. The
     * icon tint and the text share 0xFF1E293B, with an 8-unit spacer between them.
     */
    val copyLinkButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.copy_icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.scaledDp(20)),
            tint = Color(0xFF1E293B)
        )
        DataClassHelper.horizontalSpacer(8, Modifier)
        Text(
            StringResources.getString(R.string.copy_link),
            color = Color(0xFF1E293B),
            fontSize = Dimens.scaledSp(16).sp,
            fontWeight = FontWeight.L
        )
    }
}
