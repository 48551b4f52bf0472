package app.focus.session;

import ha.c_2;

import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel;

/**
 * Holds the state of fetchChallenges while it is suspended.
 */
public final class ViewModelInvokeContinuation extends c_2 {
    public final FocusSessionViewModel viewModel;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int i = FocusSessionViewModel.NO_LOCAL_OPERATION;
        // Re-enters fetchChallenges with this object, which carries the saved label and result.
        return this.viewModel.fetchChallenges(null, this);
    }

    public ViewModelInvokeContinuation(FocusSessionViewModel focusSessionViewModel, c_2 continuationImpl) {
        super(continuationImpl);
        this.viewModel = focusSessionViewModel;
    }
}
