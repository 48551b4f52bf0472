package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import dimens.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import theme.AppTypography

/**
 * The rows of an app picker list (LazyColumn content). Kind 15: one row per app of [apps] (the
 * installed apps the picker shows, already filtered by its search), its name over its package
 * name; tapping a row calls [onAppClick] with that [AppInfo]. [flag] is a value other list bodies
 * of the compiled class capture; kind 15 does not read it.
 */
class AppsListBody(
    private val kind: Int,
    private val apps: MutableState<List<*>>,
    private val onAppClick: (Any?) -> Unit,
    @Suppress("unused") private val flag: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = apps.value.filterIsInstance<AppInfo>()
        scope.items(items.size, key = { items[it].packageName }) { index ->
            val app = items[index]
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(role = Role.Button) { onAppClick(app) }
                    .padding(vertical = Dimens.dp(10)),
            ) {
                Text(
                    text = app.appName.ifEmpty { app.packageName },
                    color = colorResource(R.color.color_14213D),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.body1.copy(fontWeight = FontWeight.Medium),
                )
                Text(
                    text = app.packageName,
                    color = colorResource(R.color.color_53658C),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.caption,
                )
            }
        }
    }
}
