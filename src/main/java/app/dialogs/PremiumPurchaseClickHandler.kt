/*
 * Starts a plan purchase when a plan item is clicked. The click is logged under the source name,
 * purchasingState is set to true, and PurchaseOnboardingFlow is launched on Dispatchers.IO with
 * the activity, the plan package and that same state.
 */
package app.dialogs

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.billing.PremiumSource
import app.util2.SharedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import java.util.Locale

class PremiumPurchaseClickHandler(
    val onboardingSource: PremiumSource,
    val purchasingState: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val activity: Activity,
    val caseIndex: Int
) : (NewPurchasePremiumPlanDataItem?) -> Unit {
    override fun invoke(item: NewPurchasePremiumPlanDataItem?) {
        // A null item or a null planPackage returns before anything is logged or flagged.
        val pkg = item?.planPackage ?: return
        val source = onboardingSource.name.lowercase(Locale.ROOT)
        SharedUtils.logAnalyticsEvent(source, "OnboardingPremiumPage1", "get_it_now")
        // The flag is set before the coroutine is launched, so the UI sees the purchasing state
        // before any IO work runs; the same MutableState goes to the flow.
        purchasingState.value = true
        // caseIndex 0 passes 0 to PurchaseOnboardingFlow, and any other value passes 3.
        coroutineScope.launch(
            Dispatchers.IO,
            block = PurchaseOnboardingFlow(activity, pkg, purchasingState, null, if (caseIndex == 0) 0 else 3)
        )
    }
}
