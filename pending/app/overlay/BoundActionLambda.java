package app.overlay;

import app.lazy.Unit;

import functions.Function2;

import modifiers.Modifier3;

import runtime.ComposeUtils;
import runtime.Composer;

import shared.PackedFloatMath;

/**
 * Composable wrapper that forwards target and enabled to PackedFloatMath.boundContent.
 */
public final class BoundActionLambda implements Function2 {
    public final Modifier3 target;
    public final boolean enabled;

    public BoundActionLambda(Modifier3 modifier3, final boolean enabled, final int bound) {
        this.target = modifier3;
        this.enabled = enabled;
    }

    @Override // functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // arg2 is only null-checked, and the changed flags always derive from the constant 55
        // whatever it holds.
        final int flags = ComposeUtils.changedFlags(55);
        PackedFloatMath.boundContent(this.target, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
