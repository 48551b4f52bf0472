/*
 * Shared stateless Function1 that unboxes its argument as a Boolean, does nothing else and returns
 * Unit. A non-Boolean argument throws ClassCastException.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanAction implements Function1 {

    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
