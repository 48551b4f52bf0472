package dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import org.syretec.dorsanix.R

/**
 * While [isLoading], covers the caller's box with [overlayColor] and a spinner; the cover takes
 * every tap, so nothing under it can be pressed meanwhile. Draws nothing otherwise. Callers pass
 * their [context]; the overlay needs nothing from it.
 */
@Composable
fun LoadingOverlay(
    @Suppress("UNUSED_PARAMETER") context: Context,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    overlayColor: Color,
) {
    if (!isLoading) return
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(overlayColor)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = colorResource(R.color.color_803FF1))
    }
}
