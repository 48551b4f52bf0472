/*
 * Property reference to ReferralState.referralLink, whose get returns the String held by the
 * receiver.
 */
package button

import kotlin.jvm.internal.PropertyReference1Impl

import referral.ReferralState

class ReferralLinkRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReferralState).referralLink
    }

    companion object {
        /**
         * A single shared instance; a receiver that is not a ReferralState makes get throw
         * ClassCastException.
         */
        @JvmField
        val INSTANCE: ReferralLinkRef = ReferralLinkRef(ReferralState::class.java, "referralLink", "getReferralLink()Ljava/lang/String;", 0)
    }
}
