/*
 * Shared stateless Function0 that does nothing and returns Unit, usable wherever a callback is
 * required.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitAction implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
