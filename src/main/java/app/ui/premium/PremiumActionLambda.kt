package app.ui.premium
import E0.*
import v4.*

import E0.d0_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing.PremiumSource
import app.util2.SharedUtils
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import v4.PremiumNavigator

/**
 * Two-purpose lambda; [variant] selects the action.
 *
 * Variant 0: opens the app's store page, then resets the dialog state if premium is off.
 * Variant 1: when premium is off, logs the locked feature event, resets the referral status
 * and opens the floating premium screen.
 */
class PremiumActionLambda private constructor(
    val variant: Int,
    val premiumState: d0_2<*>,
    val dialogState: d0_2<*>,
    val context: Context
) : () -> Unit {

    /**
     * This parameter order selects variant 1; the context-last overload differs only in order, so
     * swapping arguments changes the action.
     */
    constructor(premiumState: d0_2<*>, dialogState: d0_2<*>, context: Context) :
        this(1, premiumState, dialogState, context)

    /**
     * Context-first order selects variant 0.
     */
    constructor(context: Context, premiumState: d0_2<*>, dialogState: d0_2<*>) :
        this(0, premiumState, dialogState, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val packageName = context.packageName
                try {
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$packageName"))
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web page
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                // Runs only after a launch succeeds; if the web fallback also throws, the
                // exception escapes and the dialog stays open. A null or non-Boolean value throws
                // here.
                if (!(premiumState.value as Boolean)) {
                    (dialogState as d0_2<Any?>).value = false
                }
            }
            else -> {
                // Nothing happens when premium is already on; the event is logged and the status
                // reset before the screen opens.
                if (!(premiumState.value as Boolean)) {
                    SharedUtils.logAnalyticsEvent("locked_feature", "LockedFeatureDialog", "get_premium")
                    (dialogState as d0_2<Any?>).value = ReferralRedeemStatus(false)
                    PremiumNavigator.launch(context, PremiumSource.FROM_FLOATING)
                }
            }
        }
    }
}
