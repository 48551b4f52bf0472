/*
 * Bundles five unrelated callbacks behind one (Any?) -> Unit. The constructors store an integer
 * variant plus four untyped captures, and invoke casts the argument and those captures to the
 * types that variant expects. Variants 0 and 3 write new values into captured holders, variant 1
 * and the fallback branch add entries to the list scope passed in, and variant 2 starts an
 * asynchronous preview setup. A wrong capture type only shows up as a cast failure at invoke time.
 */
package app.ui.premium
import E0.*
import Ba.*
import O0.*

import Ba.I_2
import E0.P0_2
import E0.d0_2
import M0.c_2
import O0.v_2
import U.l_2
import a2.h_2
import android.content.Context
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.lifecycle.t_2
import app.base.ListState
import app.brarono.ui.FenroTroTaskRunnable
import app.coroutines2.ThemeConstants
import app.onboarding.ItemContentLambda
import app.ui.items.ListItemContentLambda
import app.actions.ComposeContentLambda
import app.actions.IndexedListAction
import app.ui.sections.ListSection
import app.dorsanix.coroutines.SuspendingTaskLambda
import k0.g
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import java.util.concurrent.ExecutorService

/**
 * Multi-purpose one-argument lambda; [variant] selects how the captured values are used.
 */
class ScreenActionLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val extra: Any?
) : (Any?) -> Unit {

    /**
     * Takes the extra value first and the variant last, then reorders them into the primary
     * constructor's order.
     */
    constructor(extra: Any?, first: d0_2<*>, second: d0_2<*>, third: d0_2<*>, variant: Int) :
        this(variant, first, second, third, extra)

    /**
     * Same reordering for captures of any type; only the variant changes position.
     */
    constructor(first: Any?, second: Any?, third: Any?, extra: Any?, variant: Int) :
        this(variant, first, second, third, extra)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Any variant other than 0 to 3, for example 7, falls into the else branch.
        when (variant) {
            0 -> {
                // Stores the first answer and switches the step flags
                val answerStep1 = arg as String
                (first as d0_2<Any?>).value = answerStep1
                (second as d0_2<Any?>).value = false
                (third as d0_2<Any?>).value = true
                (extra as d0_2<Any?>).value = false
            }
            1 -> {
                // Fills a LazyColumn with the section header and its items
                val section = first as ListSection
                val selection = second as Set<*>
                val stateList = third as v_2<*>
                val intState = extra as ParcelableSnapshotMutableIntState
                val scope = arg as g
                com.google.android.gms.internal.mlkit_common.a_2.e(
                    scope,
                    c_2(1678766462, ComposeContentLambda(section, 3), true)
                )
                val items = section.items
                val size = items.size
                val contentType = IndexedListAction(9, items)
                val itemContent = ItemContentLambda(items, selection, section, stateList, intState)
                // An empty section passes a count of 0, so only the header added above appears.
                scope.e(size, null, contentType, c_2(-632812321, itemContent, true))
            }
            2 -> {
                // Sets up the preview view once the provider future completes
                val context = first as Context
                val lifecycleOwner = second as t_2
                val executor = third as ExecutorService
                val onResult = extra as (Any?) -> Any?
                val previewView = arg as l_2
                // If requesting the future throws, the runnable that would call onResult is never
                // registered and nothing is reported.
                try {
                    val providerFuture = D8.e_2.E(context)
                    // The runnable runs on the executor taken from the context; the captured
                    // ExecutorService is only handed to the runnable.
                    providerFuture.a(
                        FenroTroTaskRunnable(providerFuture, lifecycleOwner, previewView, executor, onResult, 0),
                        h_2.getMainExecutor(context)
                    )
                } catch (e: Exception) {
                    // Setup failures are ignored
                }
            }
            3 -> {
                // Launches the schedule task for the selected id and clears the dialog state
                val viewModel = extra as ScheduleSessionViewModel
                val model = arg as ScheduleSessionModel
                val id = model.id
                // The id is read before the holders are reset to false, null and null, so the task
                // keeps the chosen session even after the selection is cleared.
                I_2.x(viewModel.scope, null, null, SuspendingTaskLambda(viewModel, id, null, 22), 3)
                (first as d0_2<Any?>).value = false
                (second as d0_2<Any?>).value = null
                (third as d0_2<Any?>).value = null
            }
            else -> {
                // Fills a LazyColumn with the loaded list followed by a trailing item
                val listState = extra as P0_2<*>
                val scope = arg as g
                // The cast fails unless the held value is a ListState; a null data list skips the
                // items block.
                val list = (listState.value as ListState).data() as List<*>?
                if (list != null) {
                    val size = list.size
                    val contentType = IndexedListAction(18, list)
                    val itemContent = ListItemContentLambda(
                        list, first as d0_2<*>, second as d0_2<*>, third as d0_2<*>, 2
                    )
                    scope.e(size, null, contentType, c_2(-632812321, itemContent, true))
                }
                // Placed outside the null check, so the trailing entry is added even when no list
                // has loaded.
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, ThemeConstants.DEFAULT_THEME)
            }
        }
    }
}
