/*
 * Shows a date range input in one of two forms chosen by kind. With kind 0 only a from button
 * appears. Any other value shows a column with from and to entries, each passed to p with its
 * label, current text, a setter that writes into the shared state, and a click handler. Click
 * handlers read the callback states when clicked, so callers can swap the callbacks by replacing
 * the state values.
 */
package app.actions

import android.support.v4.media.session.p
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.syretec.dorsanix.R

/**
 * The callbacks are held in MutableState so that the lambdas remembered below can pick up a
 * replaced callback without being rebuilt.
 */
class FocusDateRangeContent(
    private val fromDate: MutableState<String>,
    private val onFromDateChange: MutableState<() -> Unit>,
    private val toDate: MutableState<String>,
    private val onToDateChange: MutableState<() -> Unit>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 picks the button form; every other value, negatives included, takes the else
        // branch.
        when (kind) {
            0 -> {
                // Created once, this lambda reads onFromDateChange.value at click time, so the
                // latest callback stored in the state is the one called.
                val onClick = remember { { onFromDateChange.value() } }
                IconButton(onClick = onClick) {
                    Text(stringResource(R.string.from))
                }
            }
            else -> {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val fromLabel = stringResource(R.string.from)
                    // The delegated read subscribes this composable to fromDate, so each write to
                    // it recomposes the entry with the new text.
                    val fromText by fromDate
                    // Writes go straight into the caller's fromDate state, so the caller sees
                    // every edit with no extra callback.
                    val onFromChange = remember { { text: String -> fromDate.value = text } }
                    val onFromClick = remember { { onFromDateChange.value() } }
                    p(fromLabel, fromText, onFromChange, onFromClick)

                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(color = colorResource(R.color.color_EDEDED), thickness = 1.dp)
                    Spacer(modifier = Modifier.height(16.dp))

                    val toLabel = stringResource(R.string.to)
                    val toText by toDate
                    // Works like the from setter, but on toDate, so the two dates can be changed
                    // on their own.
                    val onToChange = remember { { text: String -> toDate.value = text } }
                    val onToClick = remember { { onToDateChange.value() } }
                    p(toLabel, toText, onToChange, onToClick)
                }
            }
        }
    }
}
