// Joins androidx.media3.exoplayer.ExoPlayer.Builder (its package-private fields under the names the code uses)
package player

import androidx.media3.exoplayer.ExoPlayer

typealias PlayerBuilder = ExoPlayer.Builder

private fun builderField(name: String) =
    ExoPlayer.Builder::class.java.getDeclaredField(name).apply { isAccessible = true }

/** The builder's own "build() was called" flag; its setters refuse to run once it is set. */
val ExoPlayer.Builder.buildCalled: Boolean
    get() = builderField("buildCalled").getBoolean(this)

/**
 * The seek increment: the compiled code stores the back and the forward increment under this one
 * name, one after the other, so setting it sets both (through the builder's checked setters).
 */
var ExoPlayer.Builder.seekIncrementMs: Long
    get() = builderField("seekForwardIncrementMs").getLong(this)
    set(value) {
        setSeekBackIncrementMs(value)
        setSeekForwardIncrementMs(value)
    }
