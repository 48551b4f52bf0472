/*
 * Resumption frame for MainActivityPageViewModel.applyForceSwitches. invokeSuspend stores the
 * value it resumes with in result and sets the sign bit of label. It then calls applyForceSwitches
 * again, with a null first argument and this object as the continuation.
 */
package app.mainactivity.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel;

public final class MainViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MainActivityPageViewModel viewModel;

    public MainViewModelContinuation(MainActivityPageViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.applyForceSwitches(null, this);
    }
}
