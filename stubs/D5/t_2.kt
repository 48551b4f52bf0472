// Stand-in for firebase datatransport Uploader (not served here): i is its client health metrics store.
package D5

open class t_2(@JvmField val i: Any?)
