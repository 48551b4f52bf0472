/*
 * Compose content function with two variants chosen by kind. On invoke it passes the same label,
 * value, onValueChange and onClick to b_2.o when kind is 0 and to b_2.p otherwise. Both calls use
 * changed flags derived from the constant 3457, and the caller's changed value is unboxed and
 * ignored.
 */
package app.schedule.ui;

import android.support.v4.media.session.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TimeFieldContent implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final String value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 picks the first variant; 1, negatives and any other value take default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
                b_2.o(this.label, this.value, this.onValueChange, this.onClick, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(3457);
                b_2.p(this.label, this.value, this.onValueChange, this.onClick, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }

    public TimeFieldContent(String str, String str2, Function1 function1, Function0 noArgAction, int i, int i2) {
        // kind is taken from the last constructor argument; the fifth int does not select the
        // branch.
        this.kind = i2;
        this.label = str;
        this.value = str2;
        this.onValueChange = function1;
        this.onClick = noArgAction;
    }
}
