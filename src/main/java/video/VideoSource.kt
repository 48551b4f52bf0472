package video

/**
 * Written from its callers (ScreenContentLambda case 3, the video card): it exists nowhere in the tree.
 * Where a video card's video comes from, as a uri the player reads (e.g. "asset:///name.mp4").
 */
data class VideoSource(val uri: String)
