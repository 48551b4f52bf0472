/*
 * Scroll trigger. Each invocation hands a ScrollSuspendLambda, built from targetIndex and the
 * stored LazyListState, to CoroutineLauncher.launch in the stored scope. It returns Unit right
 * after that call.
 */
package app.schedule.ui;

import kotlin.Unit;
import coroutine.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToIndexAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final int targetIndex;

    @Override
    public final Unit invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new ScrollSuspendLambda(this.targetIndex, this.listState), 3);
        return Unit.INSTANCE;
    }

    public ScrollToIndexAction(CoroutineScope coroutineScope, LazyListState listState, int i) {
        this.scope = coroutineScope;
        this.listState = listState;
        this.targetIndex = i;
    }
}
