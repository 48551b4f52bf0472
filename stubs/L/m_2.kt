// Stand-in for CameraX SurfaceOutputImpl (not served here): Q_3 is its close future's completer.
package L

open class m_2 {
    @JvmField var Q_3: Q1.i_2? = null
}
