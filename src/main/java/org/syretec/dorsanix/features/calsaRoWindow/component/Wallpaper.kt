package org.syretec.dorsanix.features.calsaRoWindow.component

/**
 * Written from its callers (ScreenContentLambda's wallpaper branch, UiClickAction's wallpaper kind,
 * the pending wallpaper picker's `Wallpaper("1", url)`): it exists nowhere in the tree.
 * A wallpaper of the block window, loaded from [imageUrl].
 */
data class Wallpaper(val id: String, val imageUrl: String)
