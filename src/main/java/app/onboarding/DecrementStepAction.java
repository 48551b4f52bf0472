/*
 * Back-press action over a shared step counter. It moves the counter down by one while it is above
 * zero, and otherwise calls the supplied onBack action.
 */
package app.onboarding;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DecrementStepAction implements Function0 {

    public final int kind;
    public final Function0 onBack;
    public final ParcelableSnapshotMutableIntState counter;

    public DecrementStepAction(
            Function0 onBack,
            ParcelableSnapshotMutableIntState counter,
            int kind
    ) {
        this.kind = kind;
        this.onBack = onBack;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        Function0 defaultOnBack = this.onBack;
        ParcelableSnapshotMutableIntState step = this.counter;

        // Go back one step, or leave when already on the first one
        if (step.getIntValue() > 0) {
            // Example: step 3 becomes 2; at 0 or any negative value the counter is left alone and
            // onBack runs instead.
            int oldStep = step.getIntValue();
            int modStep = oldStep - 1;
            int newStep = modStep;
            step.setIntValue(newStep);
        } else {
            defaultOnBack.invoke();
        }

        return Unit.INSTANCE;
    }
}
