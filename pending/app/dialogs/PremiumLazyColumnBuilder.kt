/*
 * Lays out the rows of a premium or plan page inside a LazyListScope, picking one of two layouts
 * by caseIndex. Each layout passes the scope and a series of fixed composables from
 * PremiumPageComposables or PlanPageComposables to a_2.e. Between those calls it hands scope.e a
 * keyed, counted list built from planItems, and then a lambda built from featureItems. The
 * sequence of calls is the order the sections take in the column.
 */
package app.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import k0.e
import app.actions.IndexedListAction
import app.actions.ItemContentRenderer
import app.plans.PlanPageComposables

class PremiumLazyColumnBuilder(
    val planItems: List<Any?>,
    val featureItems: List<Any?>,
    val caseIndex: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The cast is unchecked, so any argument that is not a LazyListScope throws
        // ClassCastException before anything is added.
        val scope = p1 as LazyListScope
        // Only 0 selects the PremiumPageComposables layout; every other value, negatives included,
        // takes the PlanPageComposables branch.
        when (caseIndex) {
            0 -> {
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.topSpacer)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.title)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.titleSpacer)
                // The count, the key function and the renderer all read the same planItems list,
                // so the count passed to scope.e matches what the two lambdas can index.
                val size = planItems.size
                val keyFn = IndexedListAction(planItems)
                // The renderer variant differs per branch (3 here, 5 below), and so does the
                // composableLambdaInstance key, so each branch keeps its own composition identity.
                val itemFn = ItemContentRenderer(3, planItems)
                val composable = composableLambdaInstance(-632812321, true, itemFn)
                scope.e(size, null, keyFn, composable)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.plansFooter)
                // ReferralModel gets 0 here and 1 in the other branch, with the same featureItems
                // list.
                val featureFn = ReferralModel(0, featureItems)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, composableLambdaInstance(-269770088, true, featureFn))
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.backedByText)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.backerLogo)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PremiumPageComposables.bottomSpacer)
            }
            else -> {
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PlanPageComposables.header)
                val size = planItems.size
                val keyFn = IndexedListAction(planItems)
                val itemFn = ItemContentRenderer(5, planItems)
                val composable = composableLambdaInstance(-1091073711, true, itemFn)
                scope.e(size, null, keyFn, composable)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PlanPageComposables.plansFooter)
                val featureFn = ReferralModel(1, featureItems)
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, composableLambdaInstance(438687295, true, featureFn))
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PlanPageComposables.bottomContent)
            }
        }
        // Returning Unit satisfies the (Any?) -> Any signature.
        return Unit
    }
}
