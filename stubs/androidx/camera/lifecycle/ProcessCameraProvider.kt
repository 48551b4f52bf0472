// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX, not served here): binds use cases to the camera.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.CameraFrames
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The process-wide camera provider. A binding runs the camera while its lifecycle owner is at
 * least STARTED: each frame from [CameraFrames] goes to every bound use case; on stop the frames
 * stop, on destroy the binding is dropped. Call [bindToLifecycle] / [unbindAll] on the main thread.
 */
class ProcessCameraProvider private constructor() {
    private val bindings = mutableListOf<Binding>()

    /** Binds [useCases] to the camera [selector] picks, for as long as [owner] lives. */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Lifecycle is destroyed" }
        val binding = Binding(owner, useCases.toList())
        bindings.add(binding)
        owner.lifecycle.addObserver(binding)
    }

    /** Unbinds every use case: the camera stops sending them frames. */
    fun unbindAll() {
        bindings.toList().forEach { it.release() }
        bindings.clear()
    }

    private inner class Binding(val owner: LifecycleOwner, val useCases: List<UseCase>) : LifecycleEventObserver {
        private var running = false
        private val sink: (Bitmap) -> Unit = { frame -> useCases.forEach { it.deliver(frame) } }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when {
                event == Lifecycle.Event.ON_DESTROY -> {
                    release()
                    bindings.remove(this)
                }
                source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> start()
                else -> stop()
            }
        }

        private fun start() {
            if (running) return
            running = true
            CameraFrames.attach(sink)
        }

        private fun stop() {
            if (!running) return
            running = false
            CameraFrames.detach(sink)
        }

        fun release() {
            stop()
            owner.lifecycle.removeObserver(this)
        }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            Futures.immediateFuture(instance)
    }
}
