/*
 * Runs one of three click actions chosen by `mode`. Mode 0 requires a six-character code, runs
 * `validateCode`, and either calls `onVerified` or writes the error flag and message. Modes 1 and
 * 2 count the list for the selected tab. When their limit condition holds they set the limit state
 * to true; otherwise they set the add state to true, logging an analytics event either way. Fields
 * are reused under different types per mode, so the casts in `invoke` depend on which constructor
 * built the instance.
 */
package app.blocker.ui
import m5.*

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.util2.SharedUtils
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * Click action with three modes: 0 checks the entered verification code,
 * 1 adds a website and 2 adds an app, each to the block list or the whitelist.
 */
@Suppress("UNCHECKED_CAST")
class VerifyAndAddAction : () -> Unit {
    /**
     * 0 is set only by the verification constructor. Values 1 and 2 come from the list
     * constructor, and any other value takes the mode 2 path.
     */
    val mode: Int
    /**
     * Code state in mode 0, or the limit-dialog state that modes 1 and 2 set to true.
     */
    val inputOrLimitState: MutableState<Any?>
    /**
     * Verifying flag in mode 0, or the add-dialog state in modes 1 and 2.
     */
    val busyOrAddState: MutableState<Any?>
    val validatorOrTab: Any
    val errorOrListState: State<Any?>
    val callbackOrListState: Any
    /**
     * Error message state in mode 0, or a `Boolean` unlimited flag that lifts the limits in modes
     * 1 and 2.
     */
    val messageOrUnlimitedState: State<Any?>

    constructor(
        limitDialogState: MutableState<Any?>,
        addDialogState: MutableState<Any?>,
        selectedTab: MutableIntState,
        firstListState: MutableState<Any?>,
        secondListState: MutableState<Any?>,
        isUnlimitedState: MutableState<Any?>,
        mode: Int
    ) {
        this.mode = mode
        inputOrLimitState = limitDialogState
        busyOrAddState = addDialogState
        validatorOrTab = selectedTab
        // The list states are stored in swapped fields for mode 2. Example: in both mode 1 and
        // mode 2, tab 0 ends up counting `firstListState` and any other tab counts
        // `secondListState`.
        when (mode) {
            2 -> {
                callbackOrListState = firstListState
                errorOrListState = secondListState
            }
            else -> {
                errorOrListState = firstListState
                callbackOrListState = secondListState
            }
        }
        messageOrUnlimitedState = isUnlimitedState
    }

    /**
     * Verification constructor. `mode` is always 0.
     */
    constructor(
        validateCode: (String) -> Boolean,
        onVerified: () -> Unit,
        codeState: MutableState<Any?>,
        isVerifyingState: MutableState<Any?>,
        codeErrorState: MutableState<Any?>,
        errorMessageState: MutableState<Any?>
    ) {
        mode = 0
        validatorOrTab = validateCode
        callbackOrListState = onVerified
        inputOrLimitState = codeState
        busyOrAddState = isVerifyingState
        errorOrListState = codeErrorState
        messageOrUnlimitedState = errorMessageState
    }

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val validateCode = validatorOrTab as (String) -> Boolean
                val onVerified = callbackOrListState as () -> Unit
                val codeError = errorOrListState as MutableState<Any?>
                val errorMessage = messageOrUnlimitedState as MutableState<Any?>
                val code = inputOrLimitState
                // Example: a code of "12345" fails the length check. The error flag and the length
                // message are set, and the verifying flag is left unchanged.
                if ((code.value as String).length == 6) {
                    val isVerifying = busyOrAddState
                    // Set to true before validation. On success it stays true, which keeps the
                    // verify button disabled.
                    isVerifying.value = true
                    val isValid = validateCode(code.value as String)
                    val logArgs = arrayOf<Any>()
                    Q7.f_2.m(logArgs)
                    if (isValid) {
                        onVerified()
                    } else {
                        codeError.value = true
                        errorMessage.value = E4.AppContextHolder.appContext().resources.getString(R.string.invalid_verification_code)
                        // Only a rejected six-character code clears the verifying flag, which
                        // enables the button again.
                        isVerifying.value = false
                    }
                } else {
                    codeError.value = true
                    errorMessage.value = E4.AppContextHolder.appContext().resources.getString(R.string.verification_code_length)
                }
            }
            1 -> {
                val selectedTab = validatorOrTab as MutableIntState
                val firstListState = errorOrListState
                val secondListState = callbackOrListState as State<Any?>
                // Counts the list for the selected tab. A null list from `a()` gives a count of 0.
                val count = if (selectedTab.intValue == 0) {
                    ((firstListState.value as m5.b_2<*>).a() as List<*>?)?.size ?: 0
                } else {
                    ((secondListState.value as m5.b_2<*>).a() as List<*>?)?.size ?: 0
                }
                val hasItems = count >= 1

                // The referral count is read here but does not change the website limit.
                if (AppSharedPrefs.REFERRAL_COUNT != 1 && AppSharedPrefs.REFERRAL_COUNT != 2) {
                    AppSharedPrefs.REFERRAL_COUNT
                }

                // Example: one saved website with the unlimited flag false reaches the limit. An
                // empty list, or the flag being true, opens the add dialog instead.
                val limitReached = hasItems && !(messageOrUnlimitedState.value as Boolean)

                val logArgs = arrayOf<Any>()
                Q7.f_2.m(logArgs)

                val whitelistScreen = "WhitelistScreen"
                if (limitReached) {
                    // The screen name is `BlockListScreen` for tab 0 and `WhitelistScreen`
                    // otherwise. The same rule applies to every event below.
                    SharedUtils.logAnalyticsEvent("keyword", if (selectedTab.intValue == 0) "BlockListScreen" else whitelistScreen, "add_website_limit_reach")
                    inputOrLimitState.value = true
                } else {
                    SharedUtils.logAnalyticsEvent("keyword", if (selectedTab.intValue == 0) "BlockListScreen" else whitelistScreen, "add_website")
                    val tab = selectedTab.intValue
                    if (tab == 0) {
                        busyOrAddState.value = true
                    } else {
                        busyOrAddState.value = true
                    }
                }
            }
            else -> {
                val selectedTab = validatorOrTab as MutableIntState
                val firstListState = callbackOrListState as State<Any?>
                val count = if (selectedTab.intValue == 0) {
                    ((firstListState.value as m5.b_2<*>).a() as List<*>?)?.size ?: 0
                } else {
                    ((errorOrListState.value as m5.b_2<*>).a() as List<*>?)?.size ?: 0
                }
                val hasItems = count >= 1

                // Example: `REFERRAL_COUNT` 1 gives a limit of 5, so 5 apps meet it and 4 do not.
                // A count of 2 gives 10, and 3 or more gives 10000. Any other count gives 0, which
                // every list size meets.
                val limit = when {
                    AppSharedPrefs.REFERRAL_COUNT == 1 -> 5
                    AppSharedPrefs.REFERRAL_COUNT == 2 -> 10
                    AppSharedPrefs.REFERRAL_COUNT >= 3 -> 10000
                    else -> 0
                }
                val atLimit = count >= limit

                val whitelistScreen = "WhitelistScreen"
                // All three must hold: the list is non-empty, the unlimited flag is false, and the
                // count is at or above the limit.
                if (hasItems && !(messageOrUnlimitedState.value as Boolean) && atLimit) {
                    SharedUtils.logAnalyticsEvent("keyword", if (selectedTab.intValue == 0) "BlockListScreen" else whitelistScreen, "add_app_limit_reach")
                    inputOrLimitState.value = true
                } else {
                    SharedUtils.logAnalyticsEvent("keyword", if (selectedTab.intValue == 0) "BlockListScreen" else whitelistScreen, "add_app")
                    // Below the limit, with an empty list, or with the unlimited flag set, the add
                    // dialog is requested.
                    busyOrAddState.value = true
                }
            }
        }
    }
}
