/*
 * Resume point for ApiClient.submitUserRating: invokeSuspend saves the resumed value in result and
 * calls submitUserRating again with null and this continuation.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepF extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepF(
            ApiClient outer,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit only, e.g. 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.outer.submitUserRating(null, this);
    }
}
