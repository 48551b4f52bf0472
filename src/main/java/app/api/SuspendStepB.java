/*
 * Resume point for ApiClient.purchaseFocusChallenge: invokeSuspend records the incoming result and
 * re-invokes purchaseFocusChallenge with a null first argument and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepB extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepB(
            ApiClient outer,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes: state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.outer.purchaseFocusChallenge(null, this);
    }
}
