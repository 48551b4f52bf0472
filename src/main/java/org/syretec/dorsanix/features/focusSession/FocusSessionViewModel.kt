package org.syretec.dorsanix.features.focusSession

import app.pageactions.TaskContinuation
import app.session.SessionTask
import android.app.Activity
import android.os.CountDownTimer
import app.api.ApiClient
import app.api.ApiClient2
import app.focus.session.ChallengeStateUpdate
import app.focus.session.FocusSessionState
import app.focus.session.SessionStartUpdate
import app.premium2.PremiumBilling
import auth.AuthHolder
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m5.q_2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.syretec.dorsanix.data.database.core.DatabaseProvider
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppDao
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengePurchaseRequest
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeRequest
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeStatusUpdateRequest
import store.ActionDispatcher
import timber.log.Timber
import java.util.UUID

/**
 * The focus session screen: a paid two-hour challenge that blocks the chosen apps and websites.
 *
 * A running session survives restarts through AppSharedPrefs.FOCUS_SESSION_START_TIME (0 = no
 * session) and FOCUS_SESSION_CHALLENGE_ID (the purchased challenge); the chosen apps and websites
 * are kept in the focus-session table of the Room database. The backend hears about a challenge
 * when it is bought, created, completed or relapsed.
 */
class FocusSessionViewModel(
    initialState: FocusSessionState,
    @JvmField val apiService: ApiClient,
    private val appDao: FocusSessionAppDao = DatabaseProvider.getDatabase().focusSessionAppDao(),
) : q_2<FocusSessionState>(initialState) {

    /** The view model's coroutine scope (cancelled when the view model is cleared). */
    @JvmField
    val scope: CoroutineScope = viewModelScope

    /** Hands reducers to the state store from outside (setState is protected). */
    @JvmField
    val actionDispatcher: ActionDispatcher<FocusSessionState> = ActionDispatcher(this)

    /** Same store handle as [actionDispatcher]. */
    val dispatcher: ActionDispatcher<FocusSessionState>
        get() = actionDispatcher

    /** The running countdown of the session, or null when none runs. */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    init {
        loadChallengePrice()
        restoreSession()
    }

    /** Runs [action] with the current state (Mavericks withState). */
    fun runAction(action: (FocusSessionState) -> Any?) {
        withState { action(it) }
    }

    /**
     * Starts a session for [selectedApps] (FocusChallengeApp entries, apps and websites) on behalf
     * of the user [uid] (empty when signed out). The challenge is created on the backend first;
     * only a 200 answer with a challenge id starts the session: the entries are stored under that
     * id, the start time is saved and the two-hour countdown begins.
     */
    fun startSession(selectedApps: List<*>, uid: String) {
        val entries = selectedApps.filterIsInstance<FocusChallengeApp>()
        scope.launch(Dispatchers.IO) {
            try {
                val request = FocusChallengeRequest(
                    uid = uid,
                    duration = SESSION_DURATION_MS,
                    challengeID = AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID,
                    apps = entries.filter { !it.isWebsite },
                    // A website without a URL still gives one (empty) entry.
                    websites = entries.filter { it.isWebsite }.map { it.websiteUrl?.trim() ?: "" },
                )
                val response = apiService.createFocusChallenge(request)
                if (response.status != 200) {
                    Timber.w("Focus challenge not created: ${response.status} ${response.message}")
                    return@launch
                }
                val createdId = response.data?.data?._id ?: return@launch
                setState { copy(currentChallengeId = createdId, focusChallengeApps = entries) }
                storeChallengeApps(entries, createdId)

                val startTime = System.currentTimeMillis()
                AppSharedPrefs.FOCUS_SESSION_START_TIME = startTime
                withContext(Dispatchers.Main) {
                    setState { SessionStartUpdate(SESSION_DURATION_MS, startTime, startTime + SESSION_DURATION_MS)(this) }
                    startCountDown(SESSION_DURATION_MS, createdId)
                }
                MyAccessibilityService.syncBlockingRules()
                // The session tick reloads the rules when the session ends, with the page closed too.
                SessionTask.resetSessionTick()
            } catch (e: Exception) {
                Timber.e(e, "Starting the focus session failed")
            }
        }
    }

    /**
     * Resumes a session that started at [startTime] and ends at [endTime] with [remainingMs] left:
     * the stored apps are read back, the state shows the running challenge [challengeId] and the
     * countdown restarts with the time left.
     */
    suspend fun startSessionTimer(
        startTime: Long,
        endTime: Long,
        remainingMs: Long,
        challengeId: String,
        durationMs: Long,
    ) {
        val apps = withContext(Dispatchers.IO) { fetchChallenges(null) }
        setState { ChallengeStateUpdate(durationMs, startTime, endTime, remainingMs, challengeId, apps)(this) }
        withContext(Dispatchers.Main) {
            startCountDown(remainingMs, challengeId)
        }
    }

    /**
     * The stored challenge entries of session [sessionId], or every stored entry when it is null,
     * newest first. Reads the database: call it off the main thread.
     */
    suspend fun fetchChallenges(sessionId: String?): List<FocusChallengeApp> =
        appDao.getAll()
            .filter { sessionId == null || it.sessionId == sessionId }
            .map { FocusChallengeApp(it.packageName, it.appName, it.type, it.websiteUrl) }

    /** Stops the countdown, if one runs. */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The session ran its full time: the saved start time is cleared and the state shows a
     * successful end of challenge [challengeId] (its backend status is sent when the user closes
     * the result, through [launchChallenge]).
     */
    fun completeSession(challengeId: String) {
        cancelTimer()
        AppSharedPrefs.FOCUS_SESSION_START_TIME = 0L
        scope.launch(Dispatchers.IO) { TaskContinuation(13)(null) }
        setState {
            copy(
                isFocusSessionActive = false,
                remainingSessionTimeMs = 0L,
                sessionCompleted = true,
                sessionInterrupted = false,
                sessionSuccessfullyCompleted = true,
                currentChallengeId = challengeId,
            )
        }
    }

    /** Forgets a saved session that cannot be resumed. */
    fun clearSession() {
        cancelTimer()
        AppSharedPrefs.FOCUS_SESSION_START_TIME = 0L
        setState { copy(isFocusSessionActive = false, remainingSessionTimeMs = 0L) }
    }

    /**
     * Reports the end of challenge [challengeId] to the backend with [status] ("complete" or
     * "relapse"). Either way the challenge is used up: the saved challenge id and start time are
     * cleared, so a new session needs a new purchase.
     */
    fun launchChallenge(challengeId: String, status: String) {
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = ""
        AppSharedPrefs.FOCUS_SESSION_START_TIME = 0L
        setState { copy(hasPurchasedChallenge = false, currentChallengeId = "") }
        scope.launch(Dispatchers.IO) {
            // The accessibility service stops blocking the challenge's apps and websites.
            MyAccessibilityService.syncBlockingRules()
            try {
                val response = apiService.updateFocusChallengeStatus(
                    challengeId,
                    FocusChallengeStatusUpdateRequest(status)
                )
                if (response.status == 200) {
                    Timber.d("Focus challenge $challengeId: $status")
                } else {
                    Timber.w("Focus challenge status not updated: ${response.status} ${response.message}")
                }
            } catch (e: Exception) {
                Timber.e(e, "Updating the focus challenge status failed")
            }
        }
    }

    /** Loads the signed-in user's challenge history into the state (isLoadingHistory meanwhile). */
    fun fetchChallengeHistory() {
        scope.launch(Dispatchers.IO) {
            setState { copy(isLoadingHistory = true) }
            try {
                val uid = AuthHolder.currentUser()?.uid ?: ""
                val response = apiService.fetchFocusChallengeHistory(uid)
                if (response.status == 200) {
                    val history = response.data?.data ?: emptyList()
                    setState { copy(challengeHistory = history, isLoadingHistory = false) }
                } else {
                    Timber.w("Focus challenge history not loaded: ${response.status} ${response.message}")
                    setState { copy(isLoadingHistory = false) }
                }
            } catch (e: Exception) {
                Timber.e(e, "Loading the focus challenge history failed")
                setState { copy(isLoadingHistory = false) }
            }
        }
    }

    /**
     * Records a completed store purchase (order [orderId], token [purchaseToken]): a new challenge
     * id is saved, the state shows the challenge as bought, and the purchase is sent to the
     * backend.
     */
    fun applyPurchase(orderId: String, purchaseToken: String) {
        val challengeId = UUID.randomUUID().toString()
        AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID = challengeId
        setState {
            copy(
                hasPurchasedChallenge = true,
                isPurchaseInProgress = false,
                purchaseToken = purchaseToken,
                orderID = orderId,
            )
        }
        scope.launch(Dispatchers.IO) {
            try {
                val uid = AuthHolder.currentUser()?.uid ?: ""
                val response = apiService.purchaseFocusChallenge(
                    FocusChallengePurchaseRequest(uid, challengeId, PRODUCT_OFFERING, orderId, purchaseToken)
                )
                if (response.status == 200) {
                    Timber.d("Focus challenge purchase stored")
                } else {
                    Timber.w("Focus challenge purchase not stored: ${response.status} ${response.message}")
                }
            } catch (e: Exception) {
                Timber.e(e, "Storing the focus challenge purchase failed")
            }
        }
    }

    /** The chosen apps and websites of the next session (the picker sheet's confirm). */
    fun selectChallengeApps(apps: List<FocusChallengeApp>) {
        setState { copy(focusChallengeApps = apps) }
    }

    /**
     * Buys a challenge: the first package of the "focus_challenge" offering goes through the store's
     * purchase flow on [activity]; a completed purchase is applied, anything else leaves the
     * challenge unbought.
     */
    fun purchaseChallenge(activity: Activity) {
        setState { copy(isPurchaseInProgress = true) }
        scope.launch(Dispatchers.IO) {
            val selectedPackage = PremiumBilling.getAvailablePackages(PRODUCT_OFFERING).firstOrNull()
            val transaction = selectedPackage?.let { PremiumBilling.purchasePackage(activity, it) }
            if (transaction != null) {
                applyPurchase(transaction.orderId ?: "", transaction.purchaseToken)
            } else {
                Timber.w("Focus challenge not bought")
                setState { copy(isPurchaseInProgress = false) }
            }
        }
    }

    /** The user quits the running challenge: it ends as a relapse and the countdown stops. */
    fun relapse() {
        if (AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID.isNotEmpty()) {
            launchChallenge(AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID, "relapse")
        }
        cancelTimer()
        setState { copy(isFocusSessionActive = false, remainingSessionTimeMs = 0L, sessionInterrupted = true) }
    }

    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }

    /** Replaces the stored entries with [entries], marked with session [sessionId]. */
    private suspend fun storeChallengeApps(entries: List<FocusChallengeApp>, sessionId: String) {
        val now = System.currentTimeMillis()
        val models = entries.mapIndexed { index, app ->
            FocusSessionAppModel(
                // timeStamp is the primary key: one distinct value per entry.
                timeStamp = now + index,
                packageName = app.packageName ?: "",
                appName = app.name ?: "",
                sessionId = sessionId,
                type = app.type,
                websiteUrl = app.websiteUrl ?: "",
            )
        }
        appDao.deleteAll()
        appDao.insertAll(models)
    }

    /** Replaces the countdown with one of [durationMs]; it runs on the main looper. */
    private fun startCountDown(durationMs: Long, challengeId: String) {
        cancelTimer()
        countDownTimer = object : CountDownTimer(durationMs, TICK_MS) {
            override fun onTick(millisUntilFinished: Long) {
                setState { copy(remainingSessionTimeMs = millisUntilFinished) }
            }

            override fun onFinish() {
                completeSession(challengeId)
            }
        }.start()
    }

    /** The price of the "focus_challenge" offering; without a product the default price stays. */
    private fun loadChallengePrice() {
        scope.launch(Dispatchers.IO) {
            try {
                val selectedPackage = Purchases.sharedInstance.awaitOfferings()[PRODUCT_OFFERING]
                    ?.availablePackages
                    ?.firstOrNull()
                if (selectedPackage == null) {
                    Timber.w("No focus challenge product offered")
                    return@launch
                }
                val price = selectedPackage.product.price
                setState {
                    copy(
                        focusSessionAmount = (price.amountMicros / 1_000_000L).toInt(),
                        focusSessionPrice = price.formatted,
                        focusSessionCurrency = price.currencyCode,
                        focusSessionPriceAmountMicros = price.amountMicros,
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Loading the focus challenge price failed")
            }
        }
    }

    /**
     * Resumes a saved session: one already past its two hours is completed at once, a running one
     * gets its countdown back. A saved session that cannot be resumed is forgotten.
     */
    private fun restoreSession() {
        scope.launch(Dispatchers.IO) {
            try {
                val startTime = AppSharedPrefs.FOCUS_SESSION_START_TIME
                if (startTime == 0L) return@launch
                val challengeId = AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID
                val endTime = startTime + SESSION_DURATION_MS
                val remaining = endTime - System.currentTimeMillis()
                if (remaining <= 0L) {
                    withContext(Dispatchers.Main) { completeSession(challengeId) }
                } else {
                    startSessionTimer(startTime, endTime, remaining, challengeId, SESSION_DURATION_MS)
                }
            } catch (e: Exception) {
                Timber.e(e, "Restoring the focus session failed")
                withContext(Dispatchers.Main) { clearSession() }
            }
        }
    }

    companion object : MavericksViewModelFactory<FocusSessionViewModel, FocusSessionState>, KoinComponent {
        /** Two hours. */
        const val SESSION_DURATION_MS = 2 * 60 * 60 * 1000L

        private const val TICK_MS = 1000L

        /** The RevenueCat offering and plan name of the challenge. */
        private const val PRODUCT_OFFERING = "focus_challenge"

        /**
         * The stability marker that compiled Compose callers read from this class (the Compose
         * compiler's `$stable` field): 0, the class is unstable.
         */
        const val NO_LOCAL_OPERATION = 0

        /** Static form of [startSessionTimer] for the compiled callers. */
        @JvmStatic
        suspend fun startSession(
            viewModel: FocusSessionViewModel,
            startTime: Long,
            endTime: Long,
            remainingMs: Long,
            challengeId: String?,
            durationMs: Long,
        ) {
            viewModel.startSessionTimer(startTime, endTime, remainingMs, challengeId ?: "", durationMs)
        }

        override fun initialState(viewModelContext: ViewModelContext): FocusSessionState? = null

        override fun create(viewModelContext: ViewModelContext, state: FocusSessionState): FocusSessionViewModel {
            // Resolved from the global Koin container returned by getKoin.
            val apiService by inject<ApiClient2>()
            return FocusSessionViewModel(state, apiService)
        }

        override fun getKoin(): Koin = GlobalContext.get()
    }
}
