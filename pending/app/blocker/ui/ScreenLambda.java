/*
 * Wraps one of two composable calls as a function of a Composer and an Integer, so the content can
 * be stored and invoked again later. The constructor decides the branch: the view-model
 * constructor sets kind 1 and routes to IconHelper.render, while the three-action constructor sets
 * kind 0 and routes to FocusScreens.Companion.PatternLockScreen. All fields are final and set
 * once, so each instance always calls the same target with the same captured arguments.
 */
package app.blocker.ui;

import app.customize.IconHelper;
import app.focus.FocusScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final int changed;
    /**
     * Holds the view model for kind 1 and the third action for kind 0, which is why it is typed
     * Object and cast back in each branch of invoke.
     */
    public final Object first;
    public final Function0 second;
    public final Function0 third;

    public ScreenLambda(CalsaRoWindowViewModel viewModel, Function0 noArgAction, Function0 noArgAction2, int changed) {
        this.kind = 1;
        this.first = viewModel;
        this.second = noArgAction;
        this.third = noArgAction2;
        this.changed = changed;
    }

    public ScreenLambda(int changed, Function0 noArgAction, Function0 noArgAction2, Function0 noArgAction3, int mask) {
        this.kind = 0;
        this.changed = changed;
        this.second = noArgAction;
        this.third = noArgAction2;
        this.first = noArgAction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function0 action = (Function0) this.first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 derives its flags from the fixed 433, and the stored changed value goes
                // straight through as PatternLockScreen's first argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(433);
                FocusScreens.Companion.PatternLockScreen(this.changed, this.second, this.third, action, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the stored changed value before updateChangedFlags
                // converts it; for example, changed 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconHelper.render((CalsaRoWindowViewModel) this.first, this.second, this.third, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
