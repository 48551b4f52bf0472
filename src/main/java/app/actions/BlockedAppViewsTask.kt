package app.actions

import android.graphics.Bitmap
import app.blocker.BlockOverlay
import kotlinx.coroutines.CoroutineScope

/**
 * Case 8 of [ScreenTaskCoroutine]: puts the blocked app's label and icon into the block window
 * (the row under the title). Run on the main thread, as the views belong to the overlay window.
 */
class BlockedAppViewsTask(
    private val secondArg: Any?, // label text
    private val thirdArg: Any?, // icon bitmap or null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        show()
    }

    fun show() {
        val text = secondArg as String
        val bitmap = thirdArg as Bitmap?
        runCatching {
            BlockOverlay.counterText?.text = text
            BlockOverlay.heroIcon?.setImageBitmap(bitmap)
        }
    }
}
