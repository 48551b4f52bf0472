// Stand-in for firebase datatransport CctTransportBackend.HttpResponse (not served here).
package C5

import java.net.URL

class b_2(@JvmField val a: Int, @JvmField val b: URL?, @JvmField val c: Long)
