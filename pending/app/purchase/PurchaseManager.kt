/*
 * Buys the first package offered for the "focus_challenge" key through PremiumBilling and keeps
 * the order id and purchase token it returns. processingState is true for the whole call and is
 * reset to false on every exit path; processing is the same flow object. The caller gets the id
 * and token pair, or null when no package is offered, no transaction comes back, or an exception
 * is thrown.
 */
package app.purchase
import D4.*

import android.app.Activity

import app.premium2.PremiumBilling

import com.revenuecat.purchases.models.StoreTransaction

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.core.component.KoinComponent

class PurchaseManager : KoinComponent {
    val processingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val processing: MutableStateFlow<Boolean> = processingState

    var orderId: String? = null
    var purchaseToken: String? = null
    val purchaseHandler: jb.c_2 = D4.f_2.w().w()

    suspend fun purchasePackage(activity: Activity): Pair<String, String>? {
        processingState.value = true
        try {
            val packages = PremiumBilling.getPackages("focus_challenge")
            if (packages.isNotEmpty()) {
                val packageToPurchase = packages.first()
                val result: StoreTransaction? = PremiumBilling.purchase(activity, packageToPurchase)
                if (result != null) {
                    orderId = result.orderId
                    purchaseToken = result.purchaseToken
                    processingState.value = false
                    // !! throws if the transaction lacks either value, and the catch below turns
                    // that into a null result.
                    return Pair(orderId!!, purchaseToken!!)
                }
            } else {
                Q7.f_2.r(arrayOf<Any>())
                processingState.value = false
                return null
            }
        } catch (e: Exception) {
            Q7.f_2.s(arrayOf<Any>())
        }
        processingState.value = false
        return null
    }
}
