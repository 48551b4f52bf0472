/*
 * Property reference to ReferralState.totalReferrals, whose get casts the receiver and returns the
 * int boxed.
 */
package button

import kotlin.jvm.internal.PropertyReference1Impl

import referral.ReferralState

class TotalReferralsRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReferralState).totalReferrals
    }

    companion object {
        /**
         * One shared instance, so callers compare and reuse the same reference object.
         */
        @JvmField
        val INSTANCE: TotalReferralsRef = TotalReferralsRef(ReferralState::class.java, "totalReferrals", "getTotalReferrals()I", 0)
    }
}
