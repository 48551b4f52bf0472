// Joins a grab-bag: androidx.core DrawableKt.toBitmap, coil Lifecycles.observeStarted, androidx.camera.core.Logger (d/e/w)
package z7

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object v0_2 {
    /** Drawable.toBitmap(width, height, config) with the `$default` mask (bit 0 width, 1 height, 2 config). */
    @JvmStatic
    fun W(drawable: Drawable, width: Int, height: Int, mask: Int): Bitmap {
        val w = if (mask and 1 != 0) drawable.intrinsicWidth else width
        val h = if (mask and 2 != 0) drawable.intrinsicHeight else height
        // Config is always null, the toBitmap default, so bit 2 of the mask has no effect.
        return drawable.toBitmap(w, h, null)
    }

    /** Suspends until [lifecycle] is at least STARTED (a null lifecycle is a resumed call: done). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(lifecycle: Lifecycle?, continuation: Continuation<Any?>): Any? {
        if (lifecycle == null) return Unit
        val block: suspend () -> Unit = { observeStarted(lifecycle) }
        return (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }

    private suspend fun observeStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        var observer: DefaultLifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        cont.resume(Unit)
                    }
                }
                lifecycle.addObserver(observer!!)
            }
        } finally {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Each of these three methods calls android.util.Log directly, without the minimum level check
     * that CameraX Logger makes before logging.
     */
    @JvmStatic
    fun m(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun q(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun b0(tag: String, message: String) {
        Log.w(tag, message)
    }
}
