package app.ui.overlay

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The loading cover under the name the settings page uses: [dialogs.LoadingOverlay]. */
@Composable
fun LoadingOverlay(context: Context, isLoading: Boolean, modifier: Modifier = Modifier, overlayColor: Color) =
    dialogs.LoadingOverlay(context, isLoading, modifier, overlayColor)
