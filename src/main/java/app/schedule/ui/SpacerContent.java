/*
 * Compose content function that, on invoke, passes the stored iconSize, spacing and modifier to
 * b_2.j, with changed flags derived from the constant 1.
 */
package app.schedule.ui;

import android.support.v4.media.session.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerContent implements Function2 {
    public final Modifier modifier;
    public final int iconSize;
    public final float spacing;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's second argument is unboxed and discarded, so every call passes the same
        // flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        b_2.j(this.iconSize, this.spacing, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    public SpacerContent(int i, float f, Modifier modifier, int i2) {
        this.iconSize = i;
        this.spacing = f;
        this.modifier = modifier;
    }
}
