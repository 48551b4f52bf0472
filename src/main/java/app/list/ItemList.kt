package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import dimens.Dimens
import org.syretec.dorsanix.R
import theme.AppTypography

// Written from its callers (app.dialogs.OnboardingListItem): it exists nowhere in the tree.
/**
 * The items one under another as lines of text: a String as it is, an Int as the string resource
 * it names, anything else by its toString().
 */
@Composable
fun ItemList(items: List<*>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (item in items) {
            Text(
                text = when (item) {
                    is String -> item
                    is Int -> stringResource(item)
                    else -> item.toString()
                },
                modifier = Modifier.padding(horizontal = Dimens.dp(20), vertical = Dimens.dp(6)),
                color = colorResource(R.color.color_14213D),
                style = AppTypography.body1,
            )
        }
    }
}
