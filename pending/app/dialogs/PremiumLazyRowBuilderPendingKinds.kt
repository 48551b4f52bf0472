package app.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import k0.e
import app.actions.IndexedListAction
import app.actions.ItemContentRenderer
import app.focus.session.FocusSessionState
import app.mvi.Success
import app.plans.PlanPageComposables
import referral.ReferralState
import app.strict.StrictPageState
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/**
 * Indexes 0, 1 and 5 fill a LazyListScope and return Unit; the others return a copied state object
 * holding items.
 */
// The kinds of PremiumLazyRowBuilder whose names are still missing, kept here verbatim; kinds 2-5
// run as PremiumLazyRowBuilder.
class PremiumLazyRowBuilderPendingKinds(
    val caseIndex: Int,
    val items: List<Any?>
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val scope = p1 as LazyListScope
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.sectionHeader)
                val size = items.size
                val keyFn = IndexedListAction(items)
                val itemFn = ItemContentRenderer(4, items)
                val composable = composableLambdaInstance(-632812321, true, itemFn)
                // Key is null, so rows are identified by position; the third argument is the
                // content-type lambda. One row per entry, none for an empty list.
                scope.e(size, null, keyFn, composable)
                return Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PlanPageComposables.sectionHeader)
                val size = items.size
                val keyFn = IndexedListAction(items)
                val itemFn = ItemContentRenderer(6, items)
                val composable = composableLambdaInstance(-632812321, true, itemFn)
                scope.e(size, null, keyFn, composable)
                return Unit
            }
            else -> return (p1 as FocusSessionState).copy(showSelectedApps = items)
        }
    }
}
