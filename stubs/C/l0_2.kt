// Stand-in for CameraX ImageProxy (not served here): close() and getImage (R) are used.
package C

interface l0_2 : AutoCloseable {
    override fun close()

    /** getImage: the android.media.Image behind this proxy, or null when it has none. */
    fun R(): android.media.Image?
}
