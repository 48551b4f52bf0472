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
class PremiumLazyRowBuilder(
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
            2 -> return (p1 as ReferralState).copy(referralBenefits = Success(items))
            // Positional arguments bind to the first three constructor parameters in declaration
            // order, so reordering those fields changes what these values set.
            3 -> return (p1 as ScheduleSessionState).copy(false, null, items as List<org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel>)
            4 -> return PendingActionsUpdate(items).invoke(p1)
            // Unlike 0 and 1, this case adds no section header before the rows.
            5 -> {
                val scope = p1 as LazyListScope
                val size = items.size
                val keyFn = IndexedListAction(items)
                val itemFn = ItemContentRenderer(9, items)
                val composable = composableLambdaInstance(-632812321, true, itemFn)
                scope.e(size, null, keyFn, composable)
                return Unit
            }
            else -> return (p1 as FocusSessionState).copy(showSelectedApps = items)
        }
    }
}
