// Stand-in for firebase datatransport CctTransportBackend (not served here): encoder a, read timeout g.
package C5

class c_2(@JvmField val a: DataEncoder, @JvmField val g: Int) {
    /** The JSON data encoder; a holds its N7.d_2 configuration. */
    class DataEncoder(@JvmField val a: Any?)
}
