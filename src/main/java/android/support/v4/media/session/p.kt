package android.support.v4.media.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import org.syretec.dorsanix.R
import theme.AppTypography

/**
 * Written from its callers (app.actions.FocusDateRangeContent, the "From" and "To" fields): it
 * exists nowhere in the tree.
 *
 * One date field of a date range: [label] above a single-line field showing [value]. Typing goes
 * to [onValueChange]; the calendar button at the end runs [onPickDate] (the caller's date picker).
 */
@Composable
fun p(label: String, value: String, onValueChange: (String) -> Unit, onPickDate: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            style = AppTypography.body2.copy(color = colorResource(R.color.color_53658C))
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            trailingIcon = {
                IconButton(onClick = onPickDate) {
                    Icon(Icons.Filled.DateRange, contentDescription = label)
                }
            }
        )
    }
}
