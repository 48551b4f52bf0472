package app.player

/**
 * Written from its callers (VideoPlayerListener, PlayerCallbacks kind 1): it exists nowhere in the tree.
 * The player's fit mode as the UI state holds it: 0 fits the video inside its bounds, 4 fills them (the modes
 * AspectRatioMeasure takes); the player starts in 0 and the fit button toggles between 0 and 4.
 */
data class HomePageState(val mode: Int)
