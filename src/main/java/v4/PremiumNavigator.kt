package v4

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.billing.PremiumSource

/**
 * Opens the floating premium (paywall) screen.
 *
 * The screen reads its launch source from the intent extra "source" (the property name of its
 * bundle args, which is the key a bundle-spec delegate uses), stored as the Serializable enum.
 * The activity is addressed by class name so this helper does not depend on the screen's code.
 * From a non-Activity context the screen starts in a new task, as Android requires.
 */
object PremiumNavigator {
    const val PREMIUM_ACTIVITY = "org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity"
    const val EXTRA_SOURCE = "source"

    @JvmStatic
    fun startPremiumActivity(context: Context, source: PremiumSource) {
        val intent = Intent().setClassName(context, PREMIUM_ACTIVITY)
            .putExtra(EXTRA_SOURCE, source)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Same as [startPremiumActivity] (other call sites use this name). */
    @JvmStatic
    fun launch(context: Context, source: PremiumSource) = startPremiumActivity(context, source)

    /** Same as [startPremiumActivity] (other call sites use this name). */
    @JvmStatic
    fun openPremium(context: Context, source: PremiumSource) = startPremiumActivity(context, source)
}
