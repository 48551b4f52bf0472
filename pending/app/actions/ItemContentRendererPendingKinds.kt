/*
 * Renders one element of items per call as a four-argument function that receives a scope, the
 * element index, a composer and a bit set of change flags. It first folds the scope and index
 * checks into a dirty value and returns early through Q when the skip test passes. Otherwise it
 * switches on kind, which is fixed per instance. Kinds 3 to 6 each cast the element to ListEntry,
 * work between a W call and p(false), and end with a j0.c_2.a call sized through Dimens.scaled or
 * a raw float. Any other kind draws nothing.
 */
package app.actions
import E0.*
import x0.*
import O0.*

import app.blocklistWhitelistPage.ListUi
import app.util.Dimens
import app.util2.SharedUtils
import cards.EntryCardContent
import entries.ListEntry
import groups.RememberGroups
import kotlin.jvm.internal.Lambda
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.blocklistWhitelistPage.model.SupportedBrowserItem
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import rows.EntryRows

// The kinds of ItemContentRenderer whose names are still missing, kept here verbatim; the other
// kinds run as ItemContentRenderer.
class ItemContentRendererPendingKinds(
    val kind: Int,
    val items: List<*>
) : Lambda<Unit>(4), Function4<k0.c_2, Int, E0.l_2, Int, Unit> {
    override fun invoke(scope: k0.c_2, index: Int, composer: E0.l_2, changed: Int) {
        val composerImpl = composer as E0.p_2
        var dirty = changed
        // Bits 6 cover the scope and bits 0x30 the index. They are probed only when the caller
        // left them at zero, adding 4 or 2 for the scope and 32 or 16 for the index.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(index)) 32 else 16)
        }
        // Neither the scope nor the index changed: skip this item.
        if ((dirty and 0x93) == 146 && composerImpl.C()) {
            composerImpl.Q()
            return
        }
        when (kind) {
            3 -> {
                val item = items[index] as ListEntry
                composerImpl.W(-1840417784)
                ListUi.entryItem(item, composerImpl, 0)
                val height = Dimens.scaled(22)
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.j(Q0.l_2.a, height))
                composerImpl.p(false)
            }
            4 -> {
                val item = items[index] as ListEntry
                composerImpl.W(1196288919)
                val width = Dimens.scaled(312)
                val modifier = Q0.l_2.a
                val cardModifier = androidx.compose.foundation.layout.c_2.m(modifier, width)
                val elevation = Dimens.scaled(4)
                val background = SharedUtils.resolveColor(composerImpl, R.color.white)
                x0.d0_2.d(
                    cardModifier,
                    q0.g.b(Dimens.scaled(10)),
                    background,
                    null,
                    elevation,
                    M0.h_2.b(-975855216, EntryCardContent(item, 0), composerImpl),
                    composerImpl,
                    1769478,
                    24
                )
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaled(10)))
                composerImpl.p(false)
            }
            5 -> {
                val item = items[index] as ListEntry
                composerImpl.W(-945416526)
                // Only the index bits of dirty (mask 0x70) are passed on, for example 32 when
                // d(index) returned true.
                EntryRows.indexedEntry(item, index, composerImpl, dirty and 0x70)
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.e(Q0.l_2.a, 20f))
                composerImpl.p(false)
            }
            6 -> {
                val item = items[index] as ListEntry
                composerImpl.W(-510347749)
                val modifier = Q0.l_2.a
                // Unlike kind 4, the width, elevation and corner here are raw floats that do not
                // go through Dimens.scaled.
                val cardModifier = androidx.compose.foundation.layout.c_2.m(modifier, 312f)
                val background = SharedUtils.resolveColor(composerImpl, R.color.white)
                val corner = 10f
                x0.d0_2.d(
                    cardModifier,
                    q0.g.b(corner),
                    background,
                    null,
                    4f,
                    M0.h_2.b(-1846183111, EntryCardContent(item, 1), composerImpl),
                    composerImpl,
                    1769478,
                    24
                )
                // The same 10f value serves as the card corner and as the size passed to j0.c_2.a.
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.j(modifier, corner))
                composerImpl.p(false)
            }
        }
    }
}
