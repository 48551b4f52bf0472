/*
 * Property reference to ReferralState.totalPoints, whose get returns that int boxed as Any.
 */
package button

import kotlin.jvm.internal.PropertyReference1Impl

import referral.ReferralState

class TotalPointsRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReferralState).totalPoints
    }

    companion object {
        /**
         * One shared instance, built with flags 0 and the getter descriptor getTotalPoints()I.
         */
        @JvmField
        val INSTANCE: TotalPointsRef = TotalPointsRef(ReferralState::class.java, "totalPoints", "getTotalPoints()I", 0)
    }
}
