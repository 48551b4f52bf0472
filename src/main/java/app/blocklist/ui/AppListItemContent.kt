/*
 * Renders one lazy-list item for the blocklist screen: a tab selector, a filter selector, or an
 * empty-list illustration with a message. The single int state passed in is the value the
 * selectors read and write. For the empty message, the same state is read as the filter that picks
 * the text.
 */
package app.blocklist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tabs.FilterSelector
import app.tabs.TabSelector
import app.ui.theme.AppTypography
import app.util.scaledValue
import org.syretec.dorsanix.R

// Variants 0 and 1 show the selectors bound to the state; other variants show the empty-list message.
class AppListItemContent(
    private val state: MutableIntState,
    private val variant: Int
) {
    /**
     * Takes the LazyItemScope only so it can be called from an item content lambda, and the body
     * does not read it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (variant) {
            0 -> {
                // The setter is remembered, so the selector gets the same lambda on every
                // recomposition. It writes the chosen index straight into the shared state, which
                // recomposes whatever reads it, such as AppListContent's branches.
                val onSelect = remember { { index: Int -> state.intValue = index } }
                TabSelector(state.intValue, onSelect)
            }
            1 -> {
                val onSelect = remember { { index: Int -> state.intValue = index } }
                FilterSelector(state.intValue, onSelect)
            }
            else -> Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_empty_blocklist),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp),
                    contentScale = ContentScale.Fit
                )
                // Filter 0 shows the blocklist text and any other value shows the whitelist text,
                // so a state of 1 gives whitelist_empty.
                Text(
                    text = stringResource(if (state.intValue == 0) R.string.blocklist_empty else R.string.whitelist_empty),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.color_803FF1),
                    style = AppTypography.h5.copy(
                        fontSize = scaledValue(16).sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}
