/*
 * Applies one captured items list in one of four ways, chosen by caseIndex. Index 2 stores the
 * items as Success in ReferralState.referralBenefits. Index 3 copies ScheduleSessionState with
 * false, null and the items. Index 4 delegates to PendingActionsUpdate. Index 5 passes a counted,
 * keyed list to LazyListScope.e. Every other index throws.
 */
package app.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import k0.e
import app.actions.IndexedListAction
import app.actions.ItemContentRenderer
import app.mvi.Success
import referral.ReferralState
import app.strict.StrictPageState
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionState
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

class PremiumLazyRowBuilder(
    val caseIndex: Int,
    val items: List<Any?>
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // The copy keeps every other ReferralState field unchanged.
            2 -> return (p1 as ReferralState).copy(referralBenefits = Success(items))
            // The list cast is unchecked, so wrong element types fail only when the session models
            // are read; the first two positional arguments are always false and null.
            3 -> return (p1 as ScheduleSessionState).copy(false, null, items as List<org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel>)
            4 -> return PendingActionsUpdate(items).invoke(p1)
            5 -> {
                val scope = p1 as LazyListScope
                val size = items.size
                val keyFn = IndexedListAction(items)
                // Renderer variant 9 reads the same items list that supplies the count and the
                // keys.
                val itemFn = ItemContentRenderer(9, items)
                val composable = composableLambdaInstance(-632812321, true, itemFn)
                scope.e(size, null, keyFn, composable)
                return Unit
            }
            // Kinds 0, 1 and the FocusSessionState copy (any other index) wait in pending/
            // (PremiumLazyRowBuilderPendingKinds) until the names they use exist.
            else -> throw IllegalArgumentException("PremiumLazyRowBuilder kind $caseIndex is in PremiumLazyRowBuilderPendingKinds")
        }
    }
}
