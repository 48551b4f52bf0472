package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp

// Written from its callers (app/actions/SessionSectionContent.kt, the blocklist row): it exists nowhere in the tree.
/**
 * The blocklist's items as a row of small icons: an app (a FocusChallengeApp or a package name)
 * shows its launcher icon when it is installed, a website shows the web icon. At most [maxIcons]
 * are drawn.
 */
@Composable
fun BlocklistAppIcons(items: List<*>, maxIcons: Int = 5) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.dp(4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (item in items.take(maxIcons)) {
            val packageName = when (item) {
                is FocusChallengeApp -> if (item.isWebsite) null else item.packageName
                is String -> item
                else -> null
            }
            val icon = remember(packageName) {
                packageName?.let { runCatching { context.packageManager.getApplicationIcon(it) }.getOrNull() }
            }
            val painter = if (icon != null) {
                remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }
            } else {
                painterResource(if (packageName == null) R.drawable.ic_web else R.drawable.ic_nav_blocking)
            }
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(Dimens.dp(24)))
        }
    }
}
