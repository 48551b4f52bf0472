package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import theme.AppTypography

/**
 * Written from its callers (app.actions.AppInfoComposableWrapper; the app rows of
 * app.actions.ItemContentRenderer kinds 0 and 1 call the same row): it exists nowhere in the tree.
 */
object ComposeListUi {

    /**
     * One installed app as a list row: its name (the package name when it has none) over its
     * package name, and a check box showing [isSelected]. With [isEnabled] the row and the box take
     * taps and run [onClick]; without it the row only shows the state.
     */
    @JvmStatic
    @Composable
    fun AppInfoItem(appInfo: AppInfo, isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = isEnabled, onClick = onClick)
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = appInfo.appName.ifEmpty { appInfo.packageName },
                    color = colorResource(R.color.color_14213D),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.body1.copy(fontWeight = FontWeight.Medium)
                )
                Text(
                    text = appInfo.packageName,
                    color = colorResource(R.color.color_53658C),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.caption
                )
            }
            Checkbox(
                checked = isSelected,
                onCheckedChange = if (isEnabled) { _ -> onClick() } else null,
                enabled = isEnabled,
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.color_803FF1))
            )
        }
    }
}
