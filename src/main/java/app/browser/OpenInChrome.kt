package app.browser

import android.content.Context

/** `context.openInChrome(url)`: the same as app.ui.common.openInChrome(context, url). */
fun Context.openInChrome(url: String) = app.ui.common.openInChrome(this, url)
