/*
 * Each call returns a new empty ThreadLocal; both type values, and so both companion instances,
 * behave identically.
 */
package prefs

class ThreadLocalFactory(private val type: Int) : () -> ThreadLocal<Any?> {

    override fun invoke(): ThreadLocal<Any?> = when (type) {
        0 -> ThreadLocal()
        else -> ThreadLocal()
    }

    companion object {
        @JvmField
        val primary = ThreadLocalFactory(0)

        @JvmField
        val secondary = ThreadLocalFactory(1)
    }
}
