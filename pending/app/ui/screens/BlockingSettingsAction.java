/*
 * Holds the inputs of one activity blocking card and, each time it is invoked, passes them
 * unchanged with the first argument to ComposeUtils.ActivityBlockingCard, returning ba.z_2.a.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import app.params.ActivityParams;

public final class BlockingSettingsAction implements pa.e_2 {

    public final boolean enabled;

    public final E0.d0_2 stateHolder;

    public final ActivityParams callbacks;

    public final E0.d0_2 secondaryState;

    public final boolean flag;

    public BlockingSettingsAction(final boolean enabled,
                                  final E0.d0_2 stateHolder,
                                  final ActivityParams activity,
                                  final E0.d0_2 secondaryState,
                                  final boolean flag,
                                  final int flags) {
        this.enabled = enabled;
        this.stateHolder = stateHolder;
        this.callbacks = activity;
        this.secondaryState = secondaryState;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Both arguments are cast before anything is drawn, so a second argument that is null or
        // not an Integer throws at the getClass line and no card is rendered.
        final E0.l_2 composer = (E0.l_2) obj;
        ((Integer) obj2).getClass();
        ComposeUtils.ActivityBlockingCard(this.enabled, this.stateHolder, this.callbacks,
                this.secondaryState, this.flag, composer,
                E0.d_2.a0(3121));
        return ba.z_2.a;
    }

}
