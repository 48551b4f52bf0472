/*
 * Reflective property reference to ReferralState.pointsPerReferral, whose get casts the receiver
 * and returns the int boxed.
 */
package button

import kotlin.jvm.internal.PropertyReference1Impl

import referral.ReferralState

class PointsPerReferralRef(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ReferralState).pointsPerReferral
    }

    companion object {
        /**
         * One shared instance, whose name and getter descriptor match the property that get reads.
         */
        @JvmField
        val INSTANCE: PointsPerReferralRef = PointsPerReferralRef(ReferralState::class.java, "pointsPerReferral", "getPointsPerReferral()I", 0)
    }
}
