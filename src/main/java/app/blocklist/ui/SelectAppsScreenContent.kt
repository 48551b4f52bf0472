/*
 * Draws the app picker: a title row with a close button, a search field bound to searchState, a
 * count of apps, and a fixed-height list of those apps. The caller owns both states. Typing writes
 * the search text, and both the count and the list read appsState, so a replaced list redraws
 * both. The card variant builds a new instance with variant 0 inside a Surface, so the body layout
 * is defined once.
 */
package app.blocklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppsListBody
import app.components.SearchTrailingIcon
import modifiers.rounded
import app.ui.theme.AppTypography
import app.util.scaledDp
import org.syretec.dorsanix.R

// Variant 0 draws the app selection body; any other variant wraps that body in a card surface.
class SelectAppsScreenContent(
    private val onAppSelected: (Any?) -> Unit,
    private val onCloseClick: () -> Unit,
    private val searchState: MutableState<TextFieldValue>,
    private val appsState: MutableState<List<*>>,
    private val variant: Int
) {
    /**
     * Variant 0 draws the bare body, and every other variant draws the card that wraps it.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            // The outer padding surrounds every child, including the list.
            0 -> Column(modifier = Modifier.fillMaxWidth().padding(scaledDp(20))) {
                Spacer(modifier = Modifier.height(scaledDp(8)))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all remaining width, which keeps the close icon
                    // pinned to the row's end.
                    Text(
                        text = stringResource(R.string.select_apps_title),
                        modifier = Modifier.weight(1f),
                        color = colorResource(R.color.black),
                        style = AppTypography.h5.copy(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    // Tapping the icon calls onCloseClick, and the icon has no content
                    // description.
                    Image(
                        painter = painterResource(R.drawable.ic_close_purple_bg),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable(onClick = onCloseClick),
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(modifier = Modifier.height(scaledDp(24)))
                // Remembered without keys, so the same callback instance is reused. Each edit
                // stores the whole TextFieldValue, so selection and composition stay together with
                // the text.
                val onValueChange = remember { { value: TextFieldValue -> searchState.value = value } }
                TextField(
                    value = searchState.value,
                    onValueChange = onValueChange,
                    modifier = rounded(12, Modifier.fillMaxWidth()),
                    textStyle = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)),
                    placeholder = SelectAppsSections.placeholder,
                    leadingIcon = SelectAppsSections.leadingIcon,
                    trailingIcon = { SearchTrailingIcon(searchState, 8)() },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = colorResource(R.color.color_14213D),
                        backgroundColor = colorResource(R.color.color_FBF8FF),
                        cursorColor = colorResource(R.color.color_803FF1),
                        focusedIndicatorColor = colorResource(R.color.color_803FF1)
                    )
                )
                Spacer(modifier = Modifier.height(scaledDp(16)))
                // Shows the size of appsState, so a list of 12 entries renders as "12 apps found".
                // Reading the state here recomposes the text whenever the list is replaced.
                Text(
                    text = "${appsState.value.size} apps found",
                    modifier = Modifier.padding(bottom = scaledDp(8)),
                    style = AppTypography.body2.copy(
                        color = colorResource(R.color.color_53658C),
                        fontWeight = FontWeight.Medium
                    )
                )
                // Keyed only on onAppSelected, so a new callback rebuilds the list body. Changes
                // to appsState do not rebuild it, because the body receives the state holder
                // rather than its value.
                val listContent = remember(onAppSelected) { AppsListBody(15, appsState, onAppSelected, false) }
                // The fixed scaledDp(400) height bounds the list, which scrolls within that space.
                LazyColumn(
                    modifier = com.google.android.gms.internal.mlkit_common.a_2.E(Modifier.fillMaxWidth())
                        .height(scaledDp(400)),
                    content = listContent
                )
            }
            else -> Surface(
                modifier = Modifier.fillMaxWidth().padding(scaledDp(16)),
                shape = RoundedCornerShape(scaledDp(16)),
                color = colorResource(R.color.white),
                elevation = scaledDp(8)
            ) {
                // The wrapper always passes variant 0, because passing any non-zero variant would
                // make this branch construct itself again without end.
                SelectAppsScreenContent(onAppSelected, onCloseClick, searchState, appsState, 0)()
            }
        }
    }
}
