// Stand-in for the camera device (CameraX, not served here): the image the stand-in camera "sees".
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the stand-in camera sees: an image file ([file]) or a [bitmap] that a test (or a device
 * harness) sets. Setting either sends one frame to every bound camera (preview and analysis);
 * a camera that gets bound while a source is set receives one frame at once; [next] sends the
 * current image again. No source -> no frames. A file is read again on each frame (its bytes,
 * BitmapFactory.decodeByteArray: under Robolectric's native graphics decodeFile needs
 * --add-opens java.base/java.io), so rewriting the file changes what the next frame shows.
 */
object CameraFrames {
    private val sinks = CopyOnWriteArrayList<(Bitmap) -> Unit>()

    @Volatile
    private var source: Any? = null

    /** The image file the camera sees (replaces a set [bitmap]). */
    var file: File?
        get() = source as? File
        set(value) {
            source = value
            next()
        }

    /** The bitmap the camera sees (replaces a set [file]). */
    var bitmap: Bitmap?
        get() = source as? Bitmap
        set(value) {
            source = value
            next()
        }

    /** The current frame: the file decoded, or the bitmap; null when none is set or the file is no image. */
    fun current(): Bitmap? = file?.let { f ->
        val bytes = f.readBytes()
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } ?: bitmap

    /** Sends the current image as a new frame to every bound camera. */
    fun next() {
        val frame = current() ?: return
        sinks.forEach { it(frame) }
    }

    /** Drops the source (the camera sees nothing). */
    fun clear() {
        source = null
    }

    internal fun attach(sink: (Bitmap) -> Unit) {
        sinks.add(sink)
        current()?.let(sink)
    }

    internal fun detach(sink: (Bitmap) -> Unit) {
        sinks.remove(sink)
    }
}
