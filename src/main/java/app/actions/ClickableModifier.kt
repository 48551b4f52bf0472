/*
 * Supplies a composed click modifier for an activity. It reuses the remembered interaction source,
 * or takes one from a fallback call when the slot is Composer.Empty, and attaches a click whose
 * action is an ActivityExitAction.
 */
package app.actions

import android.app.Activity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifier(
    val activity: Activity,
    val kind: Int
) : Function3<Modifier, Composer?, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer?,
        changed1: Int
    ): Modifier {
        val composerImpl = composer as Composer
        val remembered =
            vb.f_2.a(composerImpl, -337757051, -1137333009)
        val interactionSource =
            (if (remembered === Composer.Empty) {
                com.google.android.gms.internal.mlkit_common.a_2.p(composerImpl)
            } else {
                remembered
            }) as MutableInteractionSource
        composerImpl.endReplaceGroup()
        val clickable =
            androidx.compose.foundation.a_2.e(
                modifier, interactionSource, null, false,
                null, ActivityExitAction(
                    activity, if (kind == 0) 0 else 1
                ), 28
            )
        composerImpl.endReplaceGroup()
        return clickable
    }
}
