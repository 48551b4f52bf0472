package app.util

// Written from its callers (app.dialogs.StarRatingAndQrContent): it exists nowhere in the tree.
/** A font size of [value] scaled to the screen like the other scaled units (in sp, as a plain number). */
fun scaledFontSize(value: Number): Float = dimens.Dimens.scaledSp(value)
