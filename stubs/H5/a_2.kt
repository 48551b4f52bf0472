// Stand-in for firebase datatransport ClientMetrics (not served here): e is the default instance.
package H5

class a_2 {
    companion object {
        @JvmField val e: a_2 = a_2()
    }
}
