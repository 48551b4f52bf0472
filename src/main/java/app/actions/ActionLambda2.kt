package app.actions

import androidx.compose.runtime.MutableState
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus

/**
 * Written from its callers (app.ui.screens.PremiumClickAction, app.buddy.ui.ListItemContent): it exists
 * nowhere in the tree.
 *
 * A click lambda whose [kind] picks the action. Kind 1 is the "on success" callback that
 * PremiumClickAction stores in a [ReferralRedeemStatus]: it closes the referral prompt (puts a
 * fresh, hidden status back into the holder) and then runs the confirmed action. Kinds 5 and 6 are
 * ListItemContent's row taps: kind 5 hands the row's item ([first]) to the callback ([second]),
 * kind 6 hands the row's app ([second]) to the callback ([first]). Other kinds are used by
 * callers still left out of the build and are not written here.
 */
class ActionLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                (first as MutableState<ReferralRedeemStatus>).value = ReferralRedeemStatus()
                (second as () -> Any?).invoke()
            }
            5 -> (second as (Any?) -> Any?).invoke(first)
            6 -> (first as (Any?) -> Any?).invoke(second)
            else -> throw IllegalArgumentException("ActionLambda2 kind $kind is not written")
        }
    }
}
