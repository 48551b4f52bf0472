/*
 * Continuation state for FocusSessionViewModel.fetchChallenges. On resume it keeps the result,
 * sets the top bit of label, and calls fetchChallenges with null and itself, returning whatever
 * that call returns.
 */
package app.focus.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel;

public final class ViewModelInvokeContinuation extends ContinuationImpl {
    public final FocusSessionViewModel viewModel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = FocusSessionViewModel.NO_LOCAL_OPERATION;
        return this.viewModel.fetchChallenges(null, this);
    }

    public ViewModelInvokeContinuation(FocusSessionViewModel focusSessionViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = focusSessionViewModel;
    }
}
