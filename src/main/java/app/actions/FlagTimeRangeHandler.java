/*
 * Renders `FocusSessionTimer` as a (Composer, Int) function with a flag and two long values taken
 * at construction. The int argument is read and then dropped.
 */
package app.actions;

import kotlin.Unit;
import app.timer.FocusSessionTimerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FlagTimeRangeHandler implements Function2 {
    public final boolean flag;
    public final long startMillis;
    public final long endMillis;

    /**
     * The `changed` argument is not kept in any field.
     */
    public FlagTimeRangeHandler(boolean flag, long startMillis, long endMillis, int changed) {
        this.flag = flag;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags passed on come from the constant 1, not from the constructor.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The focus timer is src's FocusSessionTimer (is active, time left, duration).
        FocusSessionTimerKt.FocusSessionTimer(this.flag, this.startMillis, this.endMillis, $composer, i);
        return Unit.INSTANCE;
    }
}
