package android.support.v4.media.session

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import theme.AppTypography

/**
 * Written from its callers (app.actions.ChallengeAppRowContent, one row of the focus challenge's
 * app choice): it exists nowhere in the tree.
 *
 * One installed app: its icon (the first letter of its name when the icon can't be loaded), its
 * name, and a mark at the end. The caller passes [addable] true for an app not yet chosen (a tap
 * adds it: a "+" mark) and false for a chosen one (a tap takes it off: a check mark). A tap on the
 * row runs [onClick].
 */
@Composable
fun r(app: AppInfo, addable: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    // Looked up once per package; a missing package leaves it null.
    val icon = remember(app.packageName) {
        try {
            context.packageManager.getApplicationIcon(app.packageName).toBitmap().asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }
    val accent = colorResource(R.color.color_803FF1)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Image(bitmap = icon, contentDescription = app.appName, modifier = Modifier.size(36.dp))
        } else {
            Box(
                modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)).background(accent),
                contentAlignment = Alignment.Center
            ) {
                Text(text = app.appName.firstOrNull()?.toString() ?: "A", color = Color.White)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = app.appName.ifEmpty { app.packageName },
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D))
        )
        Icon(
            imageVector = if (addable) Icons.Filled.Add else Icons.Filled.Check,
            contentDescription = null,
            tint = accent
        )
    }
}
