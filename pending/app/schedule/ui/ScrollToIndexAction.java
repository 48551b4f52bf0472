package app.schedule.ui;

import app.lazy.Unit;
import coroutine.CoroutineLauncher;
import function.NoArgAction;
import lazylist.ListState;
import scope.CoroutineScope;

public final class ScrollToIndexAction implements NoArgAction {
    public final CoroutineScope scope;
    public final ListState listState;
    public final int targetIndex;

    @Override
    public final Object invoke() {
        // Launches on scope and returns at once. The scroll to targetIndex runs later inside
        // ScrollSuspendLambda, so invoke never waits for it.
        CoroutineLauncher.launch(this.scope, null, null, new ScrollSuspendLambda(this.targetIndex, this.listState, null), 3);
        return Unit.INSTANCE;
    }

    public ScrollToIndexAction(CoroutineScope coroutineScope, ListState listState, int i) {
        this.scope = coroutineScope;
        this.listState = listState;
        this.targetIndex = i;
    }
}
