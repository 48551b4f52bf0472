/*
 * Shows browser names in two forms: a set of tabs whose selection is an index kept in a
 * caller-owned MutableState, and a full-screen list under a header whose back icon sets a
 * caller-owned visibility flag to false. Neither composable keeps state of its own. The caller
 * reads the selected index and must hide the screen when the flag turns false.
 */
package app.actions
import theme.*

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import app.util.AppTypography
import app.util.Dimens
import app.util2.SharedUtils

// One tab per browser; clicking a tab stores its index as the selection.
@Composable
fun BrowserSupportContent(
    browsers: List<String>,
    selectedState: MutableState<Int>
) {
    // A tab is identified only by its position, so the stored index points at another browser if
    // the list is reordered. An index outside the list, such as -1, leaves every tab unselected.
    browsers.forEachIndexed { index, browser ->
        val selected = selectedState.value == index
        // The click handler is remembered per index, so recomposition reuses the same lambda. Both
        // selected and the font weight come from comparing the stored index with this position:
        // with 2 stored, only the third tab is selected and SemiBold.
        Tab(
            selected = selected,
            onClick = remember(index) { { selectedState.value = index } },
            text = {
                Text(
                    text = browser,
                    fontWeight = if (selectedState.value == index) FontWeight.SemiBold else FontWeight.Normal
                )
            },
            selectedContentColor = SharedUtils.getThemeColor(R.color.color_803FF1),
            unselectedContentColor = SharedUtils.getThemeColor(R.color.color_53658C)
        )
    }
}

// Screen listing the browsers in which blocking works, with a back button in the header.
@Composable
fun SupportedBrowsersContent(
    browsers: List<String>,
    visibleState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SharedUtils.getThemeColor(R.color.color_FBF8FF)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same 30 scaled dp gap sits above the header here and between the header and the list
        // below.
        Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.scaledDp(19)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back icon has no content description. Tapping it only sets visibleState to
            // false, which leaves it to the caller to remove this screen.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.scaledDp(24))
                    .composed { clickable { visibleState.value = false } }
            )
            Spacer(modifier = Modifier.width(Dimens.scaledDp(30)))
            Text(
                text = stringResource(R.string.browsers_supported_for_blocking),
                style = AppTypography.typography.headline.copy(
                    fontSize = Dimens.scaledSp(16).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
            )
        }
        Spacer(modifier = Modifier.size(Dimens.scaledDp(30)))
        // The list uses the header's 19 scaled dp side padding, so it lines up with the back icon.
        // No key is given, so items are tracked by position.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.scaledDp(19))
        ) {
            items(browsers) { browser ->
                Text(text = browser)
            }
        }
    }
}
