/*
 * Exposes the isAccessibilityOn boolean of MainActivityPageState as a Kotlin property reference,
 * with one shared INSTANCE built from the owner class, the name and the JVM getter signature.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isAccessibilityOn in MainActivityPageState.
 */
class AccessibilityOnProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = AccessibilityOnProperty(
            MainActivityPageState::class.java,
            "isAccessibilityOn",
            "isAccessibilityOn()Z",
            0
        )
    }
    /**
     * Unchecked cast: any receiver other than MainActivityPageState throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isAccessibilityOn
    }
}
