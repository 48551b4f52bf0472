package app.actions
import k0.*
import E0.*
import p1.*
import E1.*

import analytics.logAnalyticsEvent
import app.blocker.ui.VerificationManager
import app.coroutines2.ScreenResetAction
import callback.Analytics
import app.pending.PendingActionType
import app.plugin.DispatchSupplier
import app.res.StringResources
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

// One handler class for several UI callbacks; caseIndex picks the callback body.
// The cases of PageEventHandler whose names are still missing, kept here verbatim; the other
// cases run as PageEventHandler.
class PageEventHandlerPendingKinds(val state: E0.d0_2<*>, val caseIndex: Int): (Any) -> Unit
{
    // Each case casts p1 to the type it expects, so calling a case with another argument type
    // throws ClassCastException.
    override fun invoke(p1: Any) {
        when (caseIndex)
        {
            // Same list as cases 7 and 8, plus PageComposables.trailingItem emitted after the last
            // item.
            2 ->
            {
                val scope = p1 as k0.g
                val items = state.value as List<*>
                scope.e(
                    items.size,
                    null,
                    IndexedListAction(items),
                    M0.c_2(-1091073711, ItemContentRenderer(2, items), true)
                )
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PageComposables.trailingItem)
                return
            }

        }
    }
}
