package app.blocker.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import org.syretec.dorsanix.R

/**
 * One blocker screen over the whole window: the rows of [SettingsListBuilder] (kind 0 the
 * automatic-time screen, any other kind the no-internet screen) on the dark background their
 * white texts are made for. Touches do not reach what lies under it.
 */
@Composable
fun BlockerScreen(state: BlockerState, kind: Int) {
    val rows = remember(state, kind) { SettingsListBuilder(state, kind) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_171717))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = rows,
        )
    }
}

/**
 * Covers the app with the no-internet screen while the device is offline; it goes away by
 * itself when a network comes back (network callback, or the check on resume and on "Turn on").
 * Back leaves the app's window to the system as usual. The automatic-time screen has no host: no
 * code path requires Settings.Global.AUTO_TIME, so it is only [BlockerScreen] kind 0.
 */
@Composable
fun NoInternetHost() {
    val state = rememberBlockerState()
    if (state.isOnline.value) return
    BlockerScreen(state, 1)
}
