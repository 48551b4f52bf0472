// Written from its callers (BraroNoListItem cases 3 and 5, the keyword list): it exists nowhere in the tree.
package widgets

import E0.bridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import dimens.Dimens

/**
 * Counts of a list drawn with an explicit composer (the compiled callers pass it and their
 * `$changed` flags, which these do not use).
 */
object StatWidgets {
    /** A count and what it counts, in one row: the number, then [label] ("3  from keyword blocklist"). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun countRow(modifier: Modifier, count: Int, label: String, composer: Composer, changed: Int) {
        bridge(composer) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.dp(4)), verticalAlignment = Alignment.CenterVertically) {
                Text(count.toString(), fontWeight = FontWeight.SemiBold)
                Text(label)
            }
        }
    }

    /**
     * A card with [count] of [limit] under [label] and a bar filled to count / limit in [color]
     * (packed Color), in [alertColor] once the limit is reached; [title] above it when given.
     * The caller passes two more ints (0 and the count again) that nothing describes; they are
     * not used.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun progressCard(
        title: String?,
        limit: Int,
        color: Long,
        alertColor: Long,
        count: Int,
        unused5: Int,
        unused6: Int,
        label: String,
        composer: Composer,
        changed: Int,
    ) {
        bridge(composer) {
            val barColor = Color((if (count >= limit) alertColor else color).toULong())
            Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(Dimens.dp(12))) {
                Column(Modifier.padding(Dimens.dp(16))) {
                    if (title != null) {
                        Text(title, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(Dimens.dp(8)))
                    }
                    Text("$count/$limit $label")
                    Spacer(Modifier.height(Dimens.dp(8)))
                    LinearProgressIndicator(
                        progress = if (limit > 0) (count.toFloat() / limit).coerceIn(0f, 1f) else 0f,
                        modifier = Modifier.fillMaxWidth(),
                        color = barColor,
                    )
                }
            }
        }
    }
}
