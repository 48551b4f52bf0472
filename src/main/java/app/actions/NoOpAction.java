/*
 * Provides two shared callbacks that do nothing and return Unit. Every `kind` ends in the same
 * result.
 */
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction NO_OP = new NoOpAction(0);
    public static final NoOpAction NO_OP_ALT = new NoOpAction(1);

    /**
     * Only selects between two branches that both return Unit.
     */
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
