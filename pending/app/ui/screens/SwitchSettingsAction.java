/*
 * Holds the switch flags, premium status and three callbacks for the strict page overlay and, on
 * each invocation, passes them with the first argument to ComposeUtils.StrictPageOverlay,
 * returning ba.z_2.a.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import org.syretec.dorsanix.features.homePage.data.SwitchPageSwitchesPremiumStatus;

public final class SwitchSettingsAction implements pa.e_2 {

    public final boolean blockingEnabled;

    public final boolean permissionGranted;

    public final pa.a_2 onEnable;

    public final pa.a_2 onDisable;

    public final pa.a_2 onConfirm;

    public final SwitchPageSwitchesPremiumStatus premiumStatus;

    /**
     * The three pa.a_2 callbacks are positional and share one type, so swapping onEnable,
     * onDisable or onConfirm at a call site compiles but hands the overlay the wrong action.
     */
    public SwitchSettingsAction(final boolean blockingEnabled, final boolean permissionGranted,
                                final SwitchPageSwitchesPremiumStatus switchPageSwitchesPremiumStatus,
                                final pa.a_2 onEnable, final pa.a_2 onDisable,
                                final pa.a_2 onConfirm, final int flags) {
        this.blockingEnabled = blockingEnabled;
        this.permissionGranted = permissionGranted;
        this.premiumStatus = switchPageSwitchesPremiumStatus;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws before the overlay is drawn.
        E0.l_2 composer = (E0.l_2) obj;
        ((Integer) obj2).getClass();
        ComposeUtils.StrictPageOverlay(this.blockingEnabled, this.permissionGranted,
                this.premiumStatus, this.onEnable, this.onDisable, this.onConfirm, composer,
                E0.d_2.a0(3073));
        return ba.z_2.a;
    }

}
