package app.actions

import app.player.HomePageState
import app.player.VideoPlayerListener

/**
 * Written from its callers (VideoPlayerListener, PlayerCallbacks kind 1): it exists nowhere in the tree.
 * A bound action over [receiver]; [kind] picks it. Kind 19, the only one used, is the player's fit-mode
 * setter: the player's timeoutAction, whose receiver is the VideoPlayerListener; setting a mode resets
 * pendingSeekMs and writes the new HomePageState into uiState (as PlayerCallbacks kind 1 does through it).
 */
class TokenRefresher(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            19 -> {
                val listener = receiver as VideoPlayerListener
                listener.pendingSeekMs = 0L
                listener.uiState.value = value as HomePageState
                return Unit
            }
            else -> throw IllegalArgumentException("TokenRefresher kind $kind is not used")
        }
    }
}
