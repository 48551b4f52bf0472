// Joins compose-ui resource/window/geometry helpers: stringResource, Dialog, Size(width, height)
package r5

import E0.bridge
import E0.bridgeValue
import E0.composable2
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object a_2 {
    /** stringResource(id). */
    @JvmStatic
    fun M(composer: Composer, id: Int): String = bridgeValue(composer) { stringResource(id) }

    /** Dialog(onDismissRequest, properties, content); [content] is a compiled composable lambda. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(
        onDismissRequest: Function0<*>,
        properties: DialogProperties?,
        content: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val body = composable2(content)
        bridge(composer) {
            Dialog(
                onDismissRequest = { onDismissRequest.invoke() },
                properties = if (default and 2 == 0 && properties != null) properties else DialogProperties(),
                content = body,
            )
        }
    }

    /** Size(width, height) as its packed Long (width in the high 32 bits). */
    @JvmStatic
    fun e(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    /** CameraX Threads.checkMainThread: fails unless called on the application's main thread. */
    @JvmStatic
    fun i() {
        check(android.os.Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }
}
