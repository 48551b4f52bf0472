/*
 * Continuation state for FocusSessionViewModel.startSession, holding the label, saved values and
 * result across suspension. On resume it stores the result and sets the label's top bit, so a
 * label of 1 becomes 0x80000001. It then calls startSession again with zero and null arguments
 * plus itself.
 */
package app.focus.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel;

public final class StartSessionContinuation extends ContinuationImpl {
    public int label;
    public Object savedState;
    public String sessionTag;
    public long durationMs;
    public long startMs;
    public long endMs;
    public long remainingMs;
    public Object result;
    public final FocusSessionViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FocusSessionViewModel.startSession(this.viewModel, 0L, 0L, 0L, null, 0L, this);
    }

    public StartSessionContinuation(FocusSessionViewModel focusSessionViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = focusSessionViewModel;
    }
}
