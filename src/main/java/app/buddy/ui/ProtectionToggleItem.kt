/*
 * Defines three list items, each drawing one ProtectionToggle with its own strings, icon and
 * toggleId. Each reads its checked value from enabledState during composition, so a change to that
 * State recomposes the item, and each sends taps through a remembered lambda to onToggle. The
 * stateHolder is passed through as given. The unlock flag is computed from AppSharedPrefs for two
 * of the items and is fixed to true for the long-sentence item.
 */
package app.buddy.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus

/**
 * Switch for preventing logout and account deletion. It reads its checked state from enabledState
 * and passes taps to onToggle.
 */
class ProtectionToggleItem(
    val stateHolder: MutableState<ReferralRedeemStatus>,
    val enabledState: State<Boolean>,
    val onToggle: (Boolean) -> Unit,
) {
    /**
     * Called from a lazy list row, which passes in its LazyItemScope.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The unnamed argument unlocks the toggle when the premium flag is set or at least two
        // referrals are counted. A count of 1 without premium leaves it locked, and a count of 2
        // unlocks it.
        ProtectionToggle(
            title = stringResource(R.string.prevent_logout_title),
            description = stringResource(R.string.prevent_logout_message),
            icon = painterResource(R.drawable.restrict_editing),
            checked = enabledState.value,
            onCheckedChange =
                remember {
                    { enabled: Boolean ->
                        onToggle(enabled)
                    }
                },
            AppSharedPrefs.PREMIUM_SUB_STATUS || AppSharedPrefs.REFERRAL_COUNT >= 2,
            stateHolder = stateHolder,
            toggleId = "is_prevent_log_out_and_delete_account",
        )
    }
}

/**
 * Switch for the pattern lock. It reads enabledState and passes taps to onToggle.
 */
class PatternLockToggleItem(
    val stateHolder: MutableState<ReferralRedeemStatus>,
    val enabledState: State<Boolean>,
    val onToggle: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val title = stringResource(R.string.pattern_lock_title)
        val description = stringResource(R.string.pattern_lock_message)
        val icon = painterResource(R.drawable.ic_lock)
        val checked = enabledState.value
        // Uses the same unlock rule as the logout toggle, read from AppSharedPrefs each time this
        // item composes.
        val isUnlocked = AppSharedPrefs.PREMIUM_SUB_STATUS || AppSharedPrefs.REFERRAL_COUNT >= 2
        ProtectionToggle(
            title = title,
            description = description,
            icon = icon,
            checked = checked,
            onCheckedChange =
                remember {
                    { enabled: Boolean ->
                        onToggle(enabled)
                    }
                },
            isUnlocked,
            stateHolder = stateHolder,
            toggleId = "is_pattern_lock_enabled",
        )
    }
}

/**
 * Has the same shape as the two items above, but passes true as the unlock flag, so this toggle
 * does not depend on premium status or the referral count.
 */
class LongSentenceToggleItem(
    val stateHolder: MutableState<ReferralRedeemStatus>,
    val enabledState: State<Boolean>,
    val onToggle: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // remember has no keys here, so one lambda instance is kept for as long as this item stays
        // in composition.
        ProtectionToggle(
            title = stringResource(R.string.long_sentence_tag),
            description = stringResource(R.string.long_sentence_message),
            icon = painterResource(R.drawable.ic_long_sentence),
            checked = enabledState.value,
            onCheckedChange =
                remember {
                    { enabled: Boolean ->
                        onToggle(enabled)
                    }
                },
            true,
            stateHolder = stateHolder,
            toggleId = "long_sentence",
        )
    }
}
