// Stand-in for firebase datatransport CctTransportBackend.HttpRequest (not served here): url a, body b, apiKey c.
package D4

class t_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
