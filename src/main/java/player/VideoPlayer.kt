package player

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * A looping, muted-controls video of [uri] (e.g. "asset:///onboarding_accessibility_video.mp4") on
 * media3's ExoPlayer, as the accessibility page's play step does (prepare, play when ready, repeat
 * one). If the player or its view cannot be made (no decoders, e.g. under a JVM test runner), the
 * space stays empty and the page around it still works; a file that cannot be played only puts the
 * player in its error state. The signature is guessed from the one caller.
 */
@Composable
fun VideoPlayer(modifier: Modifier, uri: String) {
    val context = LocalContext.current
    val player = remember(uri) {
        runCatching {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                prepare()
            }
        }.getOrNull()
    }
    DisposableEffect(player) {
        onDispose { player?.release() }
    }
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            if (player == null) {
                View(ctx)
            } else {
                runCatching<View> {
                    PlayerView(ctx).apply {
                        useController = false
                        this.player = player
                    }
                }.getOrElse { View(ctx) }
            }
        }
    )
}
