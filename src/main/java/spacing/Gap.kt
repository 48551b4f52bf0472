package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Dimens

/**
 * An empty square [size] scaled dp on each side. Callers put it between the children of a Row or
 * of a Column alike, so it spaces them in either direction.
 */
@Composable
fun Gap(size: Int, modifier: Modifier) {
    Spacer(modifier.size(Dimens.dp(size)))
}
