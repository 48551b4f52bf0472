package app.ui.util

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.util.scaledValue
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

/** Rows of the block and white lists: an app or a website with its delete button. */
object PremiumNavigator {
    /**
     * An app row: its launcher icon (the app's own, when it is installed), its name and a delete
     * button that calls [onDeleteClick] with (appName, packageName).
     */
    @Composable
    fun AppListItem(appName: String, packageName: String, onDeleteClick: (String, String) -> Unit) {
        val context = LocalContext.current
        val icon: Drawable? = remember(packageName) {
            runCatching { context.packageManager.getApplicationIcon(packageName) }.getOrNull()
        }
        val painter: Painter = if (icon != null) {
            remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }
        } else {
            painterResource(R.drawable.ic_nav_blocking)
        }
        ListRow(painter, appName.ifEmpty { packageName }) { onDeleteClick(appName, packageName) }
    }

    /** A website (or keyword) row: the web icon, the address and a delete button that calls [onDeleteClick] with it. */
    @Composable
    fun WebsiteListItem(website: String, onDeleteClick: (String) -> Unit) {
        ListRow(painterResource(R.drawable.ic_web), website) { onDeleteClick(website) }
    }

    @Composable
    private fun ListRow(icon: Painter, title: String, onDelete: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dp(20))
                .background(colorResource(R.color.white), RoundedCornerShape(Dimens.dp(12)))
                .padding(horizontal = Dimens.dp(14), vertical = Dimens.dp(10)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(Dimens.dp(32)))
            Spacer(Modifier.width(Dimens.dp(12)))
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.color_14213D),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.body1.copy(fontSize = scaledValue(15).sp, fontWeight = FontWeight.Medium),
            )
            // The button is announced as "Delete <title>", so each row's button has its own label.
            Image(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = stringResource(R.string.delete) + " " + title,
                modifier = Modifier
                    .size(Dimens.dp(24))
                    .clickable(role = Role.Button, onClick = onDelete),
            )
        }
    }
}
