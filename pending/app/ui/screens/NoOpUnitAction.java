package app.ui.screens;

import app.lazy.Unit;
import functions.NoArgAction;

/**
 * Shared, stateless action. Invoking it only returns Unit, so one instance serves every caller.
 */
public final class NoOpUnitAction implements NoArgAction {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
