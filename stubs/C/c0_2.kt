// Stand-in for CameraX SafeCloseImageReaderProxy-style owner (not served here): lock a, counter c, h(reader).
package C

open class c0_2 {
    @JvmField val a: Any = Any()
    @JvmField var c: Int = 0

    /** Hands the image reader on; the stand-in does nothing. */
    open fun h(imageReader: Any?) {}
}
