// Stand-in for an R8 horizontally merged holder (datatransport WorkInitializer / metrics builder, datastore SimpleActor): four untyped fields.
package D4

class i_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
