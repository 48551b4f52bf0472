/*
 * Captures the arguments of ScreenHelpersKt.CustomBlockDialog and replays that composable when
 * invoked with a Composer, returning Unit. The state, the two flags, four Function0 callbacks and
 * two strings are held until invoke runs.
 */
package app.ui.screens;

import kotlin.Unit;
import app.ui.common.ScreenHelpersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SwitchRowComposable implements Function2 {

    public final MutableState stateHolder;
    public final boolean isChecked;
    public final Function0 actionOne;
    public final Function0 actionTwo;
    public final Function0 actionThree;
    public final Function0 actionFour;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;

    /**
     * The constructor takes isChecked and isEnabled last, but CustomBlockDialog takes isChecked
     * second and isEnabled last. invoke reorders them, so keep both orders in mind when adding or
     * moving parameters.
     */
    public SwitchRowComposable(int extra, MutableState stateHolder, String title, String subtitle, Function0 actionOne, Function0 actionTwo, Function0 actionThree, Function0 actionFour, boolean isChecked, boolean isEnabled) {
        this.stateHolder = stateHolder;
        this.isChecked = isChecked;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value given to invoke is unboxed and dropped. A fixed constant goes through
        // updateChangedFlags instead.
        ScreenHelpersKt.CustomBlockDialog(this.stateHolder, this.isChecked, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, this.title, this.subtitle, this.isEnabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(224647));
        return Unit.INSTANCE;
    }
}
