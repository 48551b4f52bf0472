package app.fenrotro

import app.actions.SwitchLambda
import app.log.LoggerHolder
import app.reducers.FenroTroReducer
import app.sort.PlanComparator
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
                            productId = packageInfo.product.googleProduct?.productId ?: "",
                            price = packageInfo.product.price.formatted,
                            myPackage = packageInfo
                        )
                    }
                }
                // sortedWith returns a new list, so purchaseDataList keeps its load order and both
                // orders are dispatched.
                val updatedList = purchaseDataList.sortedWith(PlanComparator(5))
                try {
                    // A dispatch failure is logged and not rethrown.
                    viewModel.c.a(SwitchLambda(10, updatedList, purchaseDataList))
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
                    viewModel.c.a(FenroTroReducer(20))
                    LoggerHolder.logger.logDebug("QR Code matched successfully")
                } else {
                    viewModel.c.a(FenroTroReducer(14))
                    LoggerHolder.logger.logDebug()
                }
            }
        }
    }
}
