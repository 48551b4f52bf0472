package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import app.billing.PremiumSource
import app.blocklist.ui.PremiumButtonContent
import dimens.Dimens
import org.syretec.dorsanix.R
import v4.PremiumNavigator

/**
 * A lazy-list item drawn from the value held in [state]. Kind 23 (the top item of the Blocking
 * page): [state] holds the premium status (Boolean); while it is false the item is the
 * "Get Premium" button, which opens the paywall; a premium user sees nothing here.
 */
class StateItemContent(private val state: MutableState<*>, private val kind: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        if (kind == 23 && state.value == false) {
            val context = LocalContext.current
            Box(Modifier.fillMaxWidth().padding(horizontal = Dimens.dp(20)), contentAlignment = Alignment.CenterEnd) {
                Box(
                    Modifier
                        .background(colorResource(R.color.color_EDEDED), RoundedCornerShape(Dimens.dp(20)))
                        .clickable(role = Role.Button) {
                            PremiumNavigator.openPremium(context, PremiumSource.FROM_IN_APP)
                        }
                ) {
                    PremiumButtonContent()
                }
            }
        }
    }
}
