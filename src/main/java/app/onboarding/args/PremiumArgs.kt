package app.onboarding.args

import android.os.Bundle
import app.billing.PremiumSource
import v4.PremiumNavigator

/**
 * The launch arguments of the floating premium page, read from the intent extras the way a
 * bundle-spec delegate reads them: the activity attaches the extras with [a], marks them read-only
 * with [b], reads [source], then detaches them again (`a(null)`, `b(false)`).
 * The key of [source] is the property name, "source" ([PremiumNavigator.EXTRA_SOURCE]).
 */
object PremiumArgs {
    private var currentBundle: Bundle? = null
    private var readOnly = false

    /** Attaches [bundle] (the launch extras) for reading, or detaches it with null. */
    fun a(bundle: Bundle?) {
        currentBundle = bundle
    }

    /** Marks the attached extras read-only while the activity reads them. */
    fun b(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    /** Where the page was opened from; null when the launch extras carry none. */
    val source: PremiumSource?
        get() {
            val bundle = checkNotNull(currentBundle) { "PremiumArgs read with no extras attached" }
            @Suppress("DEPRECATION")
            return bundle.getSerializable(PremiumNavigator.EXTRA_SOURCE) as? PremiumSource
        }
}
