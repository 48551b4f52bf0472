/*
 * Resume point for ApiClient.createFocusChallenge: invokeSuspend saves the resumed value in result
 * and re-invokes createFocusChallenge with a null argument and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepLowerI extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepLowerI(
            ApiClient outerClass,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outerClass;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the rest, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.outer.createFocusChallenge(null, this);
    }
}
