package org.syretec.dorsanix.features.calsaRoWindow.component

/**
 * Written from its callers (ScreenContentLambda's wallpaper branch): it exists nowhere in the tree.
 * A wallpaper of the block window, loaded from [imageUrl].
 */
data class Wallpaper(val imageUrl: String)
