// Joins androidx.compose.ui.ComposedModifierKt (materializeModifier, composed)
package Q0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/** Java so that it can reach materializeModifier, which the library only publishes for its inline Layout. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Modifier.composed(factory) with no inspector info. The factory is a compiled composable
     * lambda, i.e. a Function3 of (Modifier, Composer, changed Int) returning a Modifier.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier a(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** Composer.materializeModifier(modifier). */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
