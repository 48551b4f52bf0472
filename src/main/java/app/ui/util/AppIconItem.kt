package app.ui.util

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.graphics.drawable.toBitmap
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import theme.AppTypography

// Written from its callers (app.buddy.ui.ListItemContent kind 1, app.actions.ViewModelLambda 8): it exists nowhere
// in the tree. The callers name it as a member of AppUiHelpers; it is an extension here because AppUiHelpers.kt
// belongs to another part of the build.
/** An app as its launcher icon (when installed) over its name; a tap calls [onClick]. */
@Composable
fun AppUiHelpers.AppIconItem(app: AppInfo, onClick: () -> Unit) {
    val context = LocalContext.current
    val icon: Drawable? = remember(app.packageName) {
        runCatching { context.packageManager.getApplicationIcon(app.packageName) }.getOrNull()
    }
    val painter: Painter = if (icon != null) {
        remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }
    } else {
        painterResource(R.drawable.ic_nav_blocking)
    }
    Column(
        modifier = Modifier
            .width(Dimens.dp(72))
            .clickable(onClick = onClick)
            .padding(vertical = Dimens.dp(6)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(Dimens.dp(40)))
        Text(
            text = app.appName.ifEmpty { app.packageName },
            modifier = Modifier.padding(top = Dimens.dp(4)),
            color = colorResource(R.color.color_14213D),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = AppTypography.body2,
        )
    }
}
