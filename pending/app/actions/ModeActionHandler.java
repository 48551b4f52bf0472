/*
 * Wraps a label and a no-argument action as a Compose function and, on invoke, renders them with
 * one of three renderers chosen by the stored mode. Each renderer receives updated changed flags,
 * the Composer, the label and the action in that order, and invoke then returns Unit.
 */
package app.actions;

import kotlin.Unit;
import app.util.SharedUtilsKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ModeActionHandler implements Function2 {
    public final Function0 action;
    public final String label;
    /**
     * Fixed at construction: 0 selects collectDataPrompt, 1 selects closeableMessage, and any
     * other value selects the default renderer.
     */
    public final int mode;

    /**
     * This constructor always selects mode 2, so invoke takes the default branch.
     */
    public ModeActionHandler(String label2, Function0 action2, int changed) {
        this.mode = 2;
        this.label = label2;
        this.action = action2;
    }

    /**
     * Stores the given mode as is, so a mode2 of 5 behaves like 2 and reaches the default branch.
     */
    public ModeActionHandler(Function0 action2, String label2, int changed, int mode2) {
        this.mode = mode2;
        this.action = action2;
        this.label = label2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Modes 0 and 1 pass changed flags of 7, and every other mode value passes 1 to the
        // default renderer.
        switch (this.mode) {
            case 0:
                SharedUtilsKt.collectDataPrompt(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), $composer, this.label, this.action);
                break;
            case 1:
                SharedUtilsKt.closeableMessage(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7), $composer, this.label, this.action);
                break;
            default:
                android.support.v4.media.session.b_2.n(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), $composer, this.label, this.action);
                break;
        }
        return Unit.INSTANCE;
    }
}
