/*
 * Wraps isAccessibilitySkip of MainActivityPageState in a property reference; the single INSTANCE
 * names the owner, the property and its getter descriptor, whose Z marks a boolean result.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isAccessibilitySkip in MainActivityPageState.
 */
class AccessibilitySkipProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = AccessibilitySkipProperty(
            MainActivityPageState::class.java,
            "isAccessibilitySkip",
            "isAccessibilitySkip()Z",
            0
        )
    }
    /**
     * The receiver must be a MainActivityPageState, or the cast throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isAccessibilitySkip
    }
}
