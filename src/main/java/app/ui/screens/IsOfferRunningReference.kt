/*
 * A property reference to IntroPremiumPurchaseState.isOfferRunning with signature
 * isOfferRunning()Z, shared through INSTANCE; get reads that property from its receiver.
 */
package app.ui.screens

import kotlin.jvm.internal.PropertyReference1Impl

import app.premium.IntroPremiumPurchaseState

public class IsOfferRunningReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        // A receiver of any other type, or null, throws on this cast.
        return (receiver as IntroPremiumPurchaseState).isOfferRunning
    }

    companion object {
        @JvmField
        val INSTANCE = IsOfferRunningReference(
            IntroPremiumPurchaseState::class.java,
            "isOfferRunning",
            "isOfferRunning()Z",
            0
        )
    }
}
