package dimens

/** Text size [value] scaled to the screen width (the number to pass to `.sp`). */
fun scaledTextSize(value: Number): Float = Dimens.scaled(value)
