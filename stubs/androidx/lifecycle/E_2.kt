// Joins androidx.lifecycle.Observer (renamed onChanged = `N`; implementers override N and stay real Observers)
package androidx.lifecycle

interface E_2 : Observer<Any?> {
    fun N(value: Any?)

    override fun onChanged(value: Any?) = N(value)
}
