/*
 * Captures the eight arguments of ScreenHelpersKt.CustomBlockContent and replays that composable
 * when invoked with a Composer. The same call can then run again with whichever Composer is passed
 * in, and invoke always returns Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import app.ui.common.ScreenHelpersKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SwitchCardComposable implements Function2 {

    public final MutableState stateOne;
    public final MutableState stateTwo;
    public final MutableState stateThree;
    public final String title;
    public final String subtitle;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final MutableState stateFour;

    /**
     * Every argument except extra is stored, in the same order CustomBlockContent later receives
     * them.
     */
    public SwitchCardComposable(MutableState stateOne, MutableState stateTwo, MutableState stateThree, String title, String subtitle, boolean isChecked, boolean isEnabled, MutableState stateFour, int extra) {
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.stateThree = stateThree;
        this.title = title;
        this.subtitle = subtitle;
        this.isChecked = isChecked;
        this.isEnabled = isEnabled;
        this.stateFour = stateFour;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Arguments go through in constructor order. The incoming changed value is unboxed but not
        // used, and a fixed constant passed through updateChangedFlags is sent instead.
        ScreenHelpersKt.CustomBlockContent(this.stateOne, this.stateTwo, this.stateThree, this.title, this.subtitle, this.isChecked, this.isEnabled, this.stateFour, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12583351));
        return Unit.INSTANCE;
    }
}
