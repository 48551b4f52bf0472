package org.syretec.dorsanix.features.fenroTroDialog
import store.actionDispatcher

import android.app.Activity
import app.api.ApiClient2
import app.common.AppInitializers
import app.fenrotro.FenroTroActionHandler
import app.fenrotro.FenroTroState
import app.fenrotro.checkFenroTroPurchase
import app.premium2.PremiumBilling
import app.util.MessageHelper
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import m5.q_2
import org.koin.android.ext.android.inject
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import reporting.ErrorReporter
import timber.log.Timber
import java.util.UUID

/**
 * The QR buddy: the plans of the "qr_buddy" offering, the purchase, the generated code that the
 * backend stores and AppSharedPrefs.QR_CODE_STORE_DATA keeps, and the check of a scanned code
 * against it. The setup dialog and the off prompt draw it; the camera hands scans to [onQrScanned].
 */
class FenroTroViewModel(
    initialState: FenroTroState,
    val apiWithParamsCalls: ApiClient2,
) : q_2<FenroTroState>(initialState) {

    /** The view model's coroutine scope (cancelled when the view model is cleared). */
    val scope: CoroutineScope = viewModelScope

    init {
        try {
            // A failed dispatch is logged and not rethrown, so construction continues and the
            // offerings request below still runs.
            actionDispatcher.dispatch(AppInitializers(13))
        } catch (e: Exception) {
            ErrorReporter.logInitFailure()
        }
        // Both offering results are forwarded to the same handler: the offerings, or null when
        // they failed to load (an empty plan list).
        val offeringsCallback = FenroTroActionHandler(this, 0)
        scope.launch(Dispatchers.IO) {
            val offerings: Offerings? = try {
                Purchases.sharedInstance.awaitOfferings()
            } catch (e: Exception) {
                Timber.e(e, "Loading the QR buddy offerings failed")
                null
            }
            offeringsCallback(offerings)
        }
    }

    /** Shows (true) or hides (false) the progress of a purchase. */
    fun setPaused(isPaused: Boolean) {
        try {
            if (isPaused) {
                actionDispatcher.dispatch(AppInitializers(18))
            } else {
                actionDispatcher.dispatch(AppInitializers(19))
            }
        } catch (e: Exception) {
            ErrorReporter.logPauseFailure()
        }
    }

    /**
     * Buys [item] through the store's purchase flow on [activity]. Without a plan package nothing
     * happens. The progress is hidden once the store answers; a transaction that lists the
     * "qr_buddy" product is applied ([applyPurchase]), anything else shows something_went_wrong and
     * leaves the buddy unpaid.
     */
    fun initiatePurchase(item: FenroTroPurchaseDataItem, activity: Activity) {
        val planPackage = item.planPackage ?: return
        scope.launch(Dispatchers.IO) {
            val transaction = PremiumBilling.purchasePackage(activity, planPackage)
            setPaused(false)
            if (transaction?.productIds?.any { it == PRODUCT_ID } == true) {
                applyPurchase()
            } else {
                Timber.w("QR buddy not bought")
                MessageHelper.showMessage(R.string.something_went_wrong)
            }
        }
    }

    /**
     * The paid step (what the store's completed purchase leads to): a new random code is sent to
     * the backend ([checkFenroTroPurchase]); only when the backend accepts it, it is kept in
     * AppSharedPrefs.QR_CODE_STORE_DATA and the state gets expectedQrCode = code and
     * purchaseApiSuccessResponse = Success(code). A refused code is not kept: the response is a
     * Fail and something_went_wrong is shown. The returned job ends when the backend has answered.
     */
    fun applyPurchase(): Job {
        setState { copy(purchaseApiSuccessResponse = Loading<String>()) }
        return scope.launch(Dispatchers.IO) {
            val code = UUID.randomUUID().toString()
            if (checkFenroTroPurchase(code, this@FenroTroViewModel)) {
                AppSharedPrefs.QR_CODE_STORE_DATA = code
                setState { copy(expectedQrCode = code, purchaseApiSuccessResponse = Success(code)) }
            } else {
                setState {
                    copy(purchaseApiSuccessResponse = Fail<String>(IllegalStateException("QR buddy code not stored")))
                }
                MessageHelper.showMessage(R.string.something_went_wrong)
            }
        }
    }

    /**
     * Checks a scanned [text] against the stored code: a match sets isQrCodeMatched, a mismatch
     * (or no stored code) sets scanError.
     */
    fun onQrScanned(text: String) {
        FenroTroActionHandler(this, 1)(text)
    }

    /** Forgets a match (isQrCodeMatched = false), before a new scan. */
    fun resetScan() {
        actionDispatcher.dispatch(AppInitializers(16))
    }

    companion object : MavericksViewModelFactory<FenroTroViewModel, FenroTroState> {
        /** The store product of the QR buddy. */
        private const val PRODUCT_ID = "qr_buddy"

        override fun create(
            viewModelContext: ViewModelContext,
            state: FenroTroState
        ): FenroTroViewModel? {
            val activity = viewModelContext.activity
            // The dependency is resolved lazily from Koin, on first read when the view model is
            // built.
            val apiWithParamsCalls: ApiClient2 by activity.inject()
            return FenroTroViewModel(state, apiWithParamsCalls)
        }
    }
}
