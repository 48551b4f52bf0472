// Joins androidx.fragment.app.FragmentManager (`K(level)` = isLoggingEnabled)
package androidx.fragment.app

object d_2 {
    @JvmStatic
    fun K(level: Int): Boolean = FragmentManager.isLoggingEnabled(level)
}
