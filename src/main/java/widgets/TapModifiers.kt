package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** A tap here runs [goBack]; there is no ripple. */
@Composable
fun Modifier.tapToGoBack(goBack: () -> Unit): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = goBack)

/** A tap here opens the settings sheet ([showSettings] becomes true); there is no ripple. */
@Composable
fun Modifier.tapToOpenSettings(showSettings: MutableState<Boolean>): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { showSettings.value = true }
