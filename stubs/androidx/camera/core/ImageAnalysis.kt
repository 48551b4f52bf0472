// Stand-in for androidx.camera.core.ImageAnalysis (CameraX, not served here): hands camera frames to an Analyzer.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The analysis use case: each camera frame is wrapped in an [ImageProxy] and passed to the analyzer
 * on its executor. With [STRATEGY_KEEP_ONLY_LATEST] a frame that comes while the analyzer still holds
 * the previous one (not yet closed) is dropped; with [STRATEGY_BLOCK_PRODUCER] every frame is queued.
 */
class ImageAnalysis private constructor(private val backpressureStrategy: Int) : UseCase() {
    @Volatile
    private var executor: Executor? = null

    @Volatile
    private var analyzer: Analyzer? = null

    private val busy = AtomicBoolean(false)

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun clearAnalyzer() {
        analyzer = null
        executor = null
    }

    override fun onFrame(frame: Bitmap) {
        val target = analyzer ?: return
        val runOn = executor ?: return
        if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST && !busy.compareAndSet(false, true)) return
        val proxy = FrameProxy(frame.copy(Bitmap.Config.ARGB_8888, false)) {
            if (backpressureStrategy == STRATEGY_KEEP_ONLY_LATEST) busy.set(false)
        }
        try {
            runOn.execute { target.analyze(proxy) }
        } catch (e: RejectedExecutionException) {
            // The analyzer's executor is shut down: the frame is dropped.
            proxy.close()
        }
    }

    /** A frame held until [close]; closing twice releases once. */
    private class FrameProxy(private val bitmap: Bitmap, private val onClose: () -> Unit) : ImageProxy {
        private val closed = AtomicBoolean(false)
        override val width: Int get() = bitmap.width
        override val height: Int get() = bitmap.height

        override fun toBitmap(): Bitmap {
            check(!closed.get()) { "Image is already closed" }
            return bitmap
        }

        override fun close() {
            if (closed.compareAndSet(false, true)) onClose()
        }
    }

    class Builder {
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setBackpressureStrategy(strategy: Int): Builder = apply { this.strategy = strategy }

        fun build(): ImageAnalysis = ImageAnalysis(strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
    }
}
