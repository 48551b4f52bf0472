package app.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.util.AppUiHelpers
import org.syretec.dorsanix.R

/**
 * The trailing icon of a search field (kind 8: the app picker's): while [searchState] holds text,
 * a "Clear" button that empties it; nothing while it is empty.
 */
class SearchTrailingIcon(private val searchState: MutableState<TextFieldValue>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        if (searchState.value.text.isEmpty()) return
        IconButton(onClick = { searchState.value = TextFieldValue("") }) {
            Icon(
                imageVector = AppUiHelpers.getCloseIcon(),
                contentDescription = "Clear",
                tint = colorResource(R.color.color_53658C),
            )
        }
    }
}
