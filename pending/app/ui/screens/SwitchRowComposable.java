package app.ui.screens;

import app.lazy.Unit;
import app.ui.common.ScreenHelpersKt;
import functions.Function2;
import functions.NoArgAction;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.MutableState;

public final class SwitchRowComposable implements Function2 {

    public final MutableState stateHolder;
    public final boolean isChecked;
    public final NoArgAction actionOne;
    public final NoArgAction actionTwo;
    public final NoArgAction actionThree;
    public final NoArgAction actionFour;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;

    public SwitchRowComposable(int extra, MutableState stateHolder, String title, String subtitle, NoArgAction actionOne, NoArgAction actionTwo, NoArgAction actionThree, NoArgAction actionFour, boolean isChecked, boolean isEnabled) {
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
        // Argument order differs from the constructor: isChecked comes right after the holder, and
        // title and subtitle come after the four actions. The changed flags are a fixed constant,
        // not taken from the caller.
        ScreenHelpersKt.CustomBlockDialog(this.stateHolder, this.isChecked, this.actionOne, this.actionTwo, this.actionThree, this.actionFour, this.title, this.subtitle, this.isEnabled, composer, ComposeUtils.updateChangedFlags(224647));
        return Unit.INSTANCE;
    }
}
