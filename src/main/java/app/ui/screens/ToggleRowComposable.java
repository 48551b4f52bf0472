/*
 * Captures the arguments of ScreenHelpersKt.SettingsOptionCard and replays that call when invoked
 * with a Composer, returning Unit. Here mode selects no branch: it is passed straight through as
 * the card's first argument.
 */
package app.ui.screens;

import kotlin.Unit;
import app.ui.common.ScreenHelpersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ToggleRowComposable implements Function2 {

    public final int mode;
    public final boolean isChecked;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final MutableState stateHolder;
    public final String label;
    public final Function0 action;
    public final int flags;

    /**
     * Parameter order matches the order SettingsOptionCard receives them in, so each value passes
     * through unchanged.
     */
    public ToggleRowComposable(int mode, boolean isChecked, String title, String subtitle, boolean isEnabled, boolean isVisible, MutableState stateHolder, String label, Function0 action, int flags) {
        this.mode = mode;
        this.isChecked = isChecked;
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.stateHolder = stateHolder;
        this.label = label;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags, so 4 becomes 5. The changed
        // value given to invoke is unboxed and dropped.
        ScreenHelpersKt.SettingsOptionCard(this.mode, this.isChecked, this.title, this.subtitle, this.isEnabled, this.isVisible, this.stateHolder, this.label, this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
