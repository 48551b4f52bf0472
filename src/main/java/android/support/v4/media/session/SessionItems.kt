@file:JvmName("SessionItems")

package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.scaledDp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import theme.AppTypography

// The composables behind b_2's compiled-form entries c, q, s, j, o and p (b_2 hands its calls on
// here, as m does to StrictPage).

/**
 * Written from its callers (b_2.c: AppLambda's default kind, ItemContentRenderer kind 7, a lazy
 * list of FocusChallengeApp): it exists nowhere in the tree. One chosen app of a challenge as a
 * row: its name (the package name when it has none) over its package name. A website entry shows
 * its address.
 */
@Composable
fun ChallengeAppItem(app: FocusChallengeApp) {
    val title = if (app.isWebsite) app.websiteUrl.orEmpty() else app.name?.takeIf(String::isNotBlank) ?: app.packageName.orEmpty()
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(16), vertical = scaledDp(8))) {
        Text(
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        if (!app.isWebsite && !app.packageName.isNullOrEmpty() && app.packageName != title) {
            Text(
                text = app.packageName.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C), fontSize = 12.sp),
            )
        }
    }
}

/**
 * Written from its callers (b_2.q: StringLambda's default kind, ItemContentRenderer kind 8, a lazy
 * list of website strings): it exists nowhere in the tree. One website of the list as a row with
 * its address.
 */
@Composable
fun WebsiteAddressItem(website: String) {
    Text(
        text = website,
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(16), vertical = scaledDp(8)),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTypography.body2.copy(color = colorResource(R.color.color_14213D), fontSize = 14.sp),
    )
}

/**
 * Written from its callers (b_2.s: ActionLambda kind 0 with its enabled flag, list and
 * one-argument callback): it exists nowhere in the tree. The items as rows; while [enabled] a tap
 * on a row hands that item to [onItemClick].
 */
@Composable
fun SelectableItemList(enabled: Boolean, items: List<*>, onItemClick: (Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        items.forEach { item ->
            Text(
                text = item.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) { onItemClick(item) }
                    .padding(horizontal = scaledDp(16), vertical = scaledDp(12)),
                style = AppTypography.body2.copy(color = colorResource(R.color.color_14213D), fontSize = 14.sp),
            )
        }
    }
}

/**
 * Written from its callers (b_2.j: SpacerContent, with the names iconSize and spacing): it exists
 * nowhere in the tree. An empty space as wide as an icon of [iconSize] dp and its gap of
 * [spacing] dp, so that a line below a row with a leading icon lines up with the row's text.
 */
@Composable
fun IconSpacer(iconSize: Int, spacing: Float, modifier: Modifier) {
    Spacer(modifier = modifier.width(iconSize.dp + spacing.dp))
}

/**
 * Written from its callers (b_2.o and b_2.p: the two kinds of the schedule form's
 * TimeFieldContent, with label, value, value-change and click callbacks): it exists nowhere in
 * the tree. The [label] over an outlined field showing [value]; typing goes to [onValueChange],
 * and a tap on the row calls [onClick] (the time picker). Both b_2 entries draw it.
 */
@Composable
fun ScheduleTimeField(label: String, value: String, onValueChange: (String) -> Unit, onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(scaledDp(12))) {
        Text(
            text = label,
            style = AppTypography.h5.copy(color = colorResource(R.color.color_14213D), fontSize = 14.sp, fontWeight = FontWeight.Medium),
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
    }
}
