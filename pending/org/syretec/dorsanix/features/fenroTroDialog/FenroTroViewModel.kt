package org.syretec.dorsanix.features.fenroTroDialog
import store.actionDispatcher

import app.api.ApiClient2
import billing.OfferingsResultHandler
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import org.koin.android.ext.android.inject
import app.fenrotro.FenroTroActionHandler
import fenrotro.FenroTroRepository
import app.fenrotro.FenroTroState
import reporting.ErrorReporter
import app.common.AppInitializers
import timer.QrBuddyCountDownTimer
import viewmodel.ViewModel
import viewmodel.ViewModelContext
import viewmodel.ViewModelFactory

class FenroTroViewModel(
    initialState: FenroTroState,
    val apiWithParamsCalls: ApiClient2,
    repository: FenroTroRepository
) : ViewModel<FenroTroState>(initialState) {
    var timer: QrBuddyCountDownTimer? = null

    init {
        // Restart the countdown timer
        timer?.let {
            it.cancel()
            timer = null
        }
        // The timer is stored before start() so onCleared can cancel it.
        QrBuddyCountDownTimer(this).also { timer = it }.start()
        try {
            // A failed dispatch is logged and not rethrown, so construction continues and the
            // offerings request below still runs.
            actionDispatcher.dispatch(AppInitializers(13))
        } catch (e: Exception) {
            ErrorReporter.logInitFailure()
        }
        // Both offering results are forwarded to the same handler
        val offeringsCallback = FenroTroActionHandler(this, 0)
        // The first argument of getOfferingsWith receives errors and the second receives
        // offerings. The index lets the shared handler tell them apart.
        Purchases.sharedInstance.getOfferingsWith(
            OfferingsResultHandler(offeringsCallback, 0),
            OfferingsResultHandler(offeringsCallback, 1)
        )
    }

    /**
     * Cancelling stops the timer calling back into a cleared view model. Nulling it makes a second
     * clear do nothing.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.let {
            it.cancel()
            timer = null
        }
    }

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

    companion object : ViewModelFactory<FenroTroViewModel, FenroTroState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: FenroTroState
        ): FenroTroViewModel? {
            val activity = viewModelContext.activity
            // The dependency is resolved lazily from Koin, on first read when the view model is
            // built.
            val apiWithParamsCalls: ApiClient2 by activity.inject()
            val repository = FenroTroRepository()
            return FenroTroViewModel(state, apiWithParamsCalls, repository)
        }
    }
}
