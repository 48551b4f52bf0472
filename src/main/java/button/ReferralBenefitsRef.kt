/*
 * Property reference to ReferralState.referralBenefits, whose get casts the receiver and returns
 * the value unchanged.
 */
package button

import kotlin.jvm.internal.PropertyReference1Impl

import referral.ReferralState

class ReferralBenefitsRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReferralState).referralBenefits
    }

    companion object {
        /**
         * A single shared instance whose descriptor gives the getter's return type as an Async
         * class.
         */
        @JvmField
        val INSTANCE: ReferralBenefitsRef = ReferralBenefitsRef(ReferralState::class.java, "referralBenefits",
                "getReferralBenefits()Lcom/airbnb/mvrx/Async;", 0)
    }
}
