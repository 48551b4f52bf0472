package app.actions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * The clickable modifier factory of SettingsContentLambda's modifier variants (1, 3, 6 to 10, 14,
 * 16, 17, 19, 20, 22, 24, 25), passed to `composed`: each variant passes its own selector, from 0
 * through 14, with the same shared state. The click action the compiled code names
 * StateClickAction(state, selector) is src's StateUpdateAction (the same selectors: 7 statistics
 * settings, 12 block list settings, 2 referral back).
 */
class StateClickModifier(
    @JvmField val state: MutableState<*>,
    @JvmField val selector: Int
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
                val `$this$composed` = p1
                val `$composer` = p2
                val `$changed` = p3
                val composerImpl = `$composer` as ComposerImpl
                val remembered = vb.f_2.a(composerImpl, -337757051, -1137333009)
                // A new interaction source is created only while the remembered slot is still
                // empty, which happens on first composition. Later recompositions reuse the stored
                // instance, so the clickable keeps the same source.
                val interactionSource = (if (remembered === Composer.Empty) com.google.android.gms.internal.mlkit_common.a_2.p(composerImpl) else remembered) as MutableInteractionSource
                // This end closes the group around the remembered lookup, and the second end below
                // closes the outer group. Both must run on every path, or the composer's group
                // stack is left unbalanced.
                composerImpl.endReplaceGroup()
                // Selector 0 goes to StateClickAction. Each clickable variant passes its own
                // selector, from 0 through 14, with the same shared state. Variant number and
                // selector are not the same value, so mapping one to the other needs this table,
                // not arithmetic.
                val result = androidx.compose.foundation.a_2.e(`$this$composed`, interactionSource, null, false, null, StateUpdateAction(state, selector), 28)
                composerImpl.endReplaceGroup()
                return result
    }
}
