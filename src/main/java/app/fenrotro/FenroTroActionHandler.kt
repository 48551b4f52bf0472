package app.fenrotro

import app.log.LoggerHolder
import app.common.AppInitializers
import com.airbnb.mvrx.Success
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.googleProduct
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem

// Kind 0 turns the loaded offerings into the plan list; any other kind checks a scanned QR code.
class FenroTroActionHandler(
    private val viewModel: FenroTroViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // A null offerings value still dispatches, with an empty plan list.
                val offerings = it as Offerings?
                val purchaseDataList = ArrayList<FenroTroPurchaseDataItem>()
                if (offerings != null) {
                    // Only packages of the "qr_buddy" offering become plans; a package without a
                    // Google product gets an empty productId.
                    offerings.get("qr_buddy")?.availablePackages?.forEach { packageInfo ->
                        purchaseDataList += FenroTroPurchaseDataItem(
                            false,
                            planId = packageInfo.product.googleProduct?.productId ?: "",
                            planPrice = packageInfo.product.price.formatted,
                            planPackage = packageInfo
                        )
                    }
                }
                // sortedBy returns a new list (cheapest first), so purchaseDataList keeps its load
                // order and both orders are dispatched.
                val updatedList = purchaseDataList.sortedBy { it.planPackage?.product?.price?.amountMicros ?: 0L }
                try {
                    // A dispatch failure is logged and not rethrown.
                    // The sorted plans are shown; the first plan in load order is selected.
                    viewModel.c.a { copy(purchasePlansList = Success(updatedList), selectedPurchaseItem = purchaseDataList.firstOrNull()) }
                } catch (e: Exception) {
                    LoggerHolder.logger.logError()
                }
            }

            else -> {
                val scannedQrCode = it as String
                // Only the scanned text is trimmed; the stored code is compared exactly as stored.
                val normalizedScanned = scannedQrCode.trim()
                val expected = AppSharedPrefs.QR_CODE_STORE_DATA

                // Requiring a non-empty stored code stops an empty scan from matching when no code
                // has been stored.
                if (normalizedScanned == expected && expected.isNotEmpty()) {
                    viewModel.c.a(AppInitializers(20))
                    LoggerHolder.logger.logDebug("QR Code matched successfully")
                } else {
                    viewModel.c.a(AppInitializers(14))
                    LoggerHolder.logger.logDebug()
                }
            }
        }
    }
}
