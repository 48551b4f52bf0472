// Stand-in for CameraX SurfaceEdge.SettableSurface (not served here): p is its surface future's completer.
package L

open class k_2 {
    @JvmField var p: Q1.i_2? = null
}
