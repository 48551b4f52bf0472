// Stand-in for a CameraX image forwarder into an ImageWriter (not served here): lock a, writer b, closed d, timestamp override g/h.
package S

import android.media.ImageWriter

open class a_2(@JvmField val b: ImageWriter) {
    @JvmField val a: Any = Any()
    /** Set once closed; nothing is forwarded afterwards. */
    @JvmField var d: Boolean = false
    /** When set, forwarded images get timestamp [h] (unless it is -1). */
    @JvmField var g: Boolean = false
    @JvmField var h: Long = -1L
}
