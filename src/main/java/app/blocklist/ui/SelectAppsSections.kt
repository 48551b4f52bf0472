package app.blocklist.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import org.syretec.dorsanix.R
import theme.AppTypography

/** The fixed parts of the app picker's search field ([SelectAppsScreenContent]). */
object SelectAppsSections {
    /** The field's placeholder while nothing is typed. */
    @JvmField
    val placeholder: @Composable () -> Unit = {
        Text(text = "Search apps", style = AppTypography.body1.copy(color = colorResource(R.color.color_53658C)))
    }

    /** The search glass in front of the field; decorative, so screen readers skip it. */
    @JvmField
    val leadingIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = colorResource(R.color.color_803FF1))
    }
}
