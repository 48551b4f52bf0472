/*
 * Composable callback that redraws PackedFloatMath.Content with the modifier, enabled flag and
 * bound captured at construction. It passes along the composer it is invoked with.
 */
package app.overlay;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.PackedFloatMath;

public final class BoundActionLambda implements Function2 {
    public final Modifier target;
    public final boolean enabled;
    private final int bound;

    public BoundActionLambda(Modifier modifier, final boolean enabled, final int bound) {
        this.target = modifier;
        this.enabled = enabled;
        this.bound = bound;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // arg2 is only null-checked, and the changed flags derive from the value supplied
        // at construction whatever it holds.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.bound | 1);
        PackedFloatMath.INSTANCE.Content(this.target, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
