/*
 * Holds an immutable snapshot of a focus session: its timing, outcome flags, price, histories and
 * challenge purchase data. Nothing changes it in place. Update functions such as
 * ChallengeStateUpdate and SessionStartUpdate each take a state and return a copy with new values.
 */
package app.focus.session

import model.ReferralModel

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import org.syretec.dorsanix.features.focusSession.data.FocusSessionHistory

/**
 * The default duration is 2*60*60*1000 = 7,200,000 ms, which is two hours. The default 10,000,000
 * price micros equals 10 at one million micros per unit, matching amount 10. The
 * hasPurchasedChallenge default is read from AppSharedPrefs whenever an instance is built without
 * that argument.
 */
data class FocusSessionState(
    val isFocusSessionActive: Boolean = false,
    val focusSessionDuration: Long = 2 * 60 * 60 * 1000L,
    val focusSessionStartTime: Long = 0L,
    val focusSessionEndTime: Long = 0L,
    val focusSessionAmount: Int = 10,
    val focusSessionPrice: String = "$10",
    val focusSessionCurrency: String = "USD",
    val focusSessionPriceAmountMicros: Long = 10_000_000L,
    val remainingSessionTimeMs: Long = 0L,
    val sessionCompleted: Boolean = false,
    val sessionInterrupted: Boolean = false,
    val sessionSuccessfullyCompleted: Boolean = false,

    // Session History
    val sessionHistory: List<FocusSessionHistory> = emptyList(),

    // Payment & Challenge State
    val hasPurchasedChallenge: Boolean = AppSharedPrefs.FOCUS_SESSION_CHALLENGE_ID.isNotEmpty(),
    val isPurchaseInProgress: Boolean = false,
    val purchaseToken: String = "",
    val orderID: String = "",
    val currentChallengeId: String = "",
    val focusChallengeApps: List<FocusChallengeApp> = emptyList(),
    val challengeHistory: List<FocusChallengeHistory> = emptyList(),
    val isLoadingHistory: Boolean = false,
    ) : ReferralModel
