/*
 * Renders one of two dialogs as a (Composer, Int) function, using a label and two callbacks taken
 * at construction. The constructor used fixes `mode`. Label first gives mode 1, which shows
 * `TextDialog`. Callbacks first gives mode 0, which shows `PremiumPriceDialog`. Neither
 * constructor keeps its `changed` argument. Each branch passes fixed flags instead, built from 7
 * and 385.
 */
package app.actions;

import kotlin.Unit;
import app.onboarding.premium.BlockerHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextActionHandler implements Function2 {
    public final Function0 primaryAction;
    public final String label;
    public final int mode;
    public final Function0 secondaryAction;

    /**
     * Label first selects mode 1. The two constructors take the same types in a different order,
     * so the argument order decides the dialog.
     */
    public TextActionHandler(String label2, Function0 primaryAction2, Function0 secondaryAction2, int changed) {
        this.mode = 1;
        this.label = label2;
        this.primaryAction = primaryAction2;
        this.secondaryAction = secondaryAction2;
    }

    /**
     * Callbacks first selects mode 0.
     */
    public TextActionHandler(Function0 primaryAction2, Function0 secondaryAction2, String label2, int changed) {
        this.mode = 0;
        this.primaryAction = primaryAction2;
        this.secondaryAction = secondaryAction2;
        this.label = label2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Any mode other than 0 uses the text dialog.
        switch (this.mode) {
            case 0:
                BlockerHelpers.PremiumPriceDialog(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), $composer, this.label, this.primaryAction, this.secondaryAction);
                break;
            default:
                BlockerHelpers.TextDialog(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), $composer, this.label, this.primaryAction, this.secondaryAction);
                break;
        }
        return Unit.INSTANCE;
    }
}
