/*
 * Resume point for ApiClient.updateFocusChallengeStatus: invokeSuspend stores the incoming value,
 * then calls that method again with two null arguments and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepE extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepE(
            ApiClient outer,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 1 turns into -2147483647, with its low bits intact.
        this.state |= Integer.MIN_VALUE;
        return this.outer.updateFocusChallengeStatus(null, null, this);
    }
}
