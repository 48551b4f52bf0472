package app.onboarding;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.lazy.Unit;

import functions.NoArgAction;

/**
 * Back handler. It steps the counter down and calls onBack only when the step is 0 or below.
 */
public final class DecrementStepAction implements NoArgAction {

    public final int kind;
    public final NoArgAction onBack;
    public final ParcelableSnapshotMutableIntState counter;

    public DecrementStepAction(
            NoArgAction onBack,
            ParcelableSnapshotMutableIntState counter,
            int kind
    ) {
        this.kind = kind;
        this.onBack = onBack;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        NoArgAction defaultOnBack = this.onBack;
        ParcelableSnapshotMutableIntState step = this.counter;

        // Go back one step, or leave when already on the first one
        if (step.h() > 0) {
            // This path never goes below 0. For example, step 3 becomes 2, and step 0 calls onBack
            // instead.
            int oldStep = step.h();
            int modStep = oldStep - 1;
            int newStep = modStep;
            step.i(newStep);
        } else {
            defaultOnBack.invoke();
        }

        return Unit.INSTANCE;
    }
}
