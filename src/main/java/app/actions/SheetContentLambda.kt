package app.actions

import app.buddy.ui.ProtectionToggle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.sheet.FocusSessionSheet
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus

/**
 * Variant 0 draws the focus session bottom sheet content,
 * any other variant draws the time delay toggle item.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SheetContentLambda(
    variant: Int,
    firstValue: Any?,
    secondValue: Any?,
    firstState: State<*>,
    secondState: State<*>
) {
    when (variant) {
        0 -> {
            // Variant 0 expects a ModalBottomSheetState and a FocusSessionViewModel here, and a
            // Boolean state and a list state below. Any other types throw ClassCastException.
            val sheetState = firstValue as ModalBottomSheetState
            val viewModel = secondValue as FocusSessionViewModel
            Box(modifier = Modifier.fillMaxHeight(0.95f).fillMaxWidth()) {
                val isEnabled = firstState.value as Boolean
                val items = secondState.value as List<*>
                // Keyed on viewModel, so recompositions reuse one select callback and a new one is
                // built only when the view model changes.
                val onSelect = remember(viewModel) { SheetSelectLambda(viewModel, 0) }
                FocusSessionSheet(
                    sheetState = sheetState,
                    isEnabled = isEnabled,
                    items = items,
                    onSelect = onSelect
                )
            }
        }

        else -> {
            val enabledState = firstValue as MutableState<*>
            val title = stringResource(R.string.time_delay_title)
            val description = stringResource(R.string.time_delay_description)
            val icon = painterResource(R.drawable.ic_timer)
            // Reading the value during composition means a change to enabledState recomposes this
            // item.
            val isEnabled = enabledState.value as Boolean
            val firstMutableState = firstState as MutableState<*>
            val secondMutableState = secondState as MutableState<*>
            // Has no keys, so the callback keeps the first states it captured even if later calls
            // pass different MutableState objects.
            // TimeDelayToggleLambda is src's StrictPageCallbacks (kind 1: the switch toggle).
            @Suppress("UNCHECKED_CAST")
            val onToggle = remember { StrictPageCallbacks(firstMutableState as MutableState<Any?>, secondMutableState as MutableState<Boolean>, enabledState as MutableState<Any?>, 1) }
            // b_2.l is src's ProtectionToggle, the strict page's switch card; it takes no last flag.
            @Suppress("UNCHECKED_CAST")
            ProtectionToggle(
                title,
                description,
                icon,
                isEnabled,
                onToggle,
                true,
                secondValue as MutableState<ReferralRedeemStatus>,
                "is_time_delay_enabled"
            )
        }
    }
}
