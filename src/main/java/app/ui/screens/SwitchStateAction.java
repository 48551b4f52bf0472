/*
 * Draws one of two composables from the same pair of mutable states, picked by variant, and
 * returns ba.z_2.a.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import app.ui.util.AppUiHelpers;

public final class SwitchStateAction implements kotlin.jvm.functions.Function2 {

    // Selects which composable this action renders.
    public final int variant;

    public final androidx.compose.runtime.MutableState primaryState;

    public final androidx.compose.runtime.MutableState secondaryState;

    public SwitchStateAction(final androidx.compose.runtime.MutableState primaryState,
                             final androidx.compose.runtime.MutableState secondaryState, final int flags, final int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // A null or non-Integer second argument throws before either composable is drawn.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only variant 0 draws ComposeUtils.WelcomeHeader; 1 and every other value, for example 5,
        // draw AppUiHelpers.AccountPageScreen with identical arguments.
        switch (variant) {
            case 0:
                // Each call passes the two states in constructor order, then the composer, then
                // E0.d_2.a0 of the same constant in every branch.
                ComposeUtils.WelcomeHeader(this.primaryState, this.secondaryState, composer,
                        E0.d_2.a0(55));
                return ba.z_2.a;
            case 1:
                AppUiHelpers.AccountPageScreen(this.primaryState, this.secondaryState, composer,
                        E0.d_2.a0(55));
                return ba.z_2.a;
            default:
                AppUiHelpers.AccountPageScreen(this.primaryState, this.secondaryState, composer,
                        E0.d_2.a0(55));
                return ba.z_2.a;
        }
    }
}
