package app.util

/** [value] scaled to the screen width like every other size in the app ([dimens.Dimens]), as a plain number. */
fun scaledValue(value: Number): Float = dimens.Dimens.scaled(value)
