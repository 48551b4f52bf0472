/*
 * Replays one of two composable calls with arguments captured at construction, and mode picks the
 * call. Modes 0 and 1 come from the seven-argument constructor, and both call
 * BlockerHelpers.WebsiteBlockDialog with the same fields. The six-argument constructor fixes mode
 * 2, which falls to the default branch and calls b_2.i. The fields one to four are untyped Objects
 * that both constructors reuse, so each branch casts them back to the types its own constructor
 * stored. invoke takes the Composer and a changed value, and every branch returns Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import app.onboarding.premium.BlockerHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import items.ItemState;
import com.airbnb.mvrx.Async;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ActionInvoker implements Function2 {

    /**
     * Holds a MutableState for modes 0 and 1 and a Function1 for mode 2. The branch in invoke must
     * cast it to match the constructor that filled it.
     */
    public final Object one;
    public final Object two;
    public final Object three;
    public final int mode;
    public final Object four;
    /**
     * Stored by both constructors. Modes 0 and 1 pass it on as the second argument, and mode 2
     * passes it first.
     */
    public final int flags;

    /**
     * This constructor accepts any mode, but the default branch casts two to String. A non-null
     * Async there throws ClassCastException, so pass only 0 or 1 here.
     */
    public ActionInvoker(MutableState firstState, int flags, Async firstList, Async secondList, MutableState secondState, int extra, int mode) {
        this.mode = mode;
        this.one = firstState;
        this.flags = flags;
        this.two = firstList;
        this.three = secondList;
        this.four = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed value given to invoke is unboxed and dropped. A fixed constant goes
                // through updateChangedFlags in its place.
                BlockerHelpers.WebsiteBlockDialog((MutableState) this.one, this.flags, (Async) this.two, (Async) this.three, (MutableState) this.four, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24583));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Identical to mode 0, argument for argument, so modes 0 and 1 render the same
                // dialog.
                BlockerHelpers.WebsiteBlockDialog((MutableState) this.one, this.flags, (Async) this.two, (Async) this.three, (MutableState) this.four, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24583));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Field roles differ here: one is the Function1, four the ItemState, two the text
                // and three the Modifier, as the six-argument constructor assigned them.
                android.support.v4.media.session.b_2.i(this.flags, (Function1) this.one, (ItemState) this.four, (String) this.two, (Modifier) this.three, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121));
                return Unit.INSTANCE;
            }
        }
    }

    public ActionInvoker(int flags, Function1 function, ItemState itemState, String text, Modifier modifier, int extra) {
        // Mode is fixed at 2, so invoke reaches the default branch, the only one whose casts match
        // these field types.
        this.mode = 2;
        this.flags = flags;
        this.one = function;
        this.four = itemState;
        this.two = text;
        this.three = modifier;
    }
}
