// Stand-in for CameraX ImageProxy (not served here): only close() is used.
package C

interface l0_2 : AutoCloseable {
    override fun close()
}
