/*
 * Renders one element of items per call for the kind fixed at construction, with the same
 * dirty-bit computation and early return as ItemContentRendererPendingKinds. Kinds 0 and 1 show an
 * AppInfo through ComposeListUi.AppInfoItem with a callback stored between calls. Kind 2 animates
 * a FocusChallengeHistory entry, and kinds 7 and 8 hand a FocusChallengeApp or a string to b_2
 * functions. Kinds 3 to 6 throw, and every kind outside 0 to 8 draws a SupportedBrowserItem card.
 * Each branch casts items[index] to its own type, so a list holding another type makes the cast
 * throw.
 */
package app.actions
import E0.*
import x0.*
import O0.*

import app.util.Dimens
import app.util2.SharedUtils
import kotlin.jvm.internal.Lambda
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.blocklistWhitelistPage.model.SupportedBrowserItem
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import widgets.ComposeListUi

class ItemContentRenderer(
    val kind: Int,
    val items: List<*>
) : Lambda<Unit>(4), Function4<k0.c_2, Int, E0.l_2, Int, Unit> {
    override fun invoke(scope: k0.c_2, index: Int, composer: E0.l_2, changed: Int) {
        val composerImpl = composer as E0.p_2
        var dirty = changed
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
            0 -> {
                val appInfo = items[index] as AppInfo
                // The callback is created and passed to g0 only when vb.f_2.a returns the sentinel
                // E0.k_2.a. Otherwise the stored value is reused.
                var remembered = vb.f_2.a(composerImpl, 613446215, 573987794)
                if (remembered === E0.k_2.a) {
                    remembered = NoOpAction.NO_OP
                    composerImpl.g0(remembered)
                }
                val callbacks = remembered as Function0<Unit>
                composerImpl.p(false)
                E0.bridge(composerImpl) { ComposeListUi.AppInfoItem(appInfo, true, false, callbacks) }
                composerImpl.p(false)
            }
            // Same as kind 0 except for the stored callback, NO_OP_ALT, and the key numbers given
            // to vb.f_2.a.
            1 -> {
                val appInfo = items[index] as AppInfo
                var remembered = vb.f_2.a(composerImpl, 614240435, 574011922)
                if (remembered === E0.k_2.a) {
                    remembered = NoOpAction.NO_OP_ALT
                    composerImpl.g0(remembered)
                }
                val callbacks = remembered as Function0<Unit>
                composerImpl.p(false)
                E0.bridge(composerImpl) { ComposeListUi.AppInfoItem(appInfo, true, false, callbacks) }
                composerImpl.p(false)
            }
            2 -> {
                val item = items[index] as FocusChallengeHistory
                composerImpl.W(-398663238)
                // Each entry appears with a delay growing with its position.
                val delay = index * 100
                val enter = c0.v_2.a(d0.e_2.s(300, delay, null, 4), 2)
                val slideSpec = d0.e_2.s(300, delay, null, 4)
                composerImpl.W(1649720264)
                var remembered = composerImpl.L()
                // HalfIntMapper.INSTANCE is stored the same way as the callbacks of kinds 0 and 1,
                // then used as the key for O0.b_2.
                if (remembered === E0.k_2.a) {
                    remembered = HalfIntMapper.INSTANCE
                    composerImpl.g0(remembered)
                }
                val key = remembered as Function1<Any?, Any?>
                composerImpl.p(false)
                val slideOffset = O0.b_2(key, 2)
                androidx.compose.animation.a_2.b(
                    null,
                    enter.plus(c0.B_2(c0.J_2(null, c0.H_2(slideOffset, slideSpec), null, null, 61))),
                    null,
                    null,
                    M0.h_2.b(-883468170, ComposeContentLambda(item, 0), composerImpl),
                    composerImpl,
                    1572912
                )
                composerImpl.p(false)
            }
            // These kinds wait in pending/ until the names they use exist.
            3, 4, 5, 6 -> throw IllegalArgumentException("ItemContentRenderer kind $kind is in ItemContentRendererPendingKinds")
            7 -> {
                val item = items[index] as FocusChallengeApp
                composerImpl.W(-1865757484)
                android.support.v4.media.session.b_2.c(item, composerImpl, 0)
                composerImpl.p(false)
            }
            8 -> {
                val item = items[index] as String?
                composerImpl.W(-1857899604)
                // A null element is passed on as the empty string.
                android.support.v4.media.session.b_2.q(item ?: "", composerImpl, 0)
                composerImpl.p(false)
            }
            else -> {
                // Reached by any kind above 8 or below 0. With such a kind, every element must be
                // a SupportedBrowserItem or the cast throws.
                val item = items[index] as SupportedBrowserItem
                composerImpl.W(1427855759)
                val white = X0.y_2.e
                val shape = q0.g.b(Dimens.scaled(16))
                val content = M0.h_2.b(-21800029, ScreenContentLambda(item, 6), composerImpl)
                val modifier = Q0.l_2.a
                x0.d0_2.d(modifier, shape, white, null, 0.0f, content, composerImpl, 1573254, 56)
                j0.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.j(modifier, Dimens.scaled(12)))
                composerImpl.p(false)
            }
        }
    }
}
