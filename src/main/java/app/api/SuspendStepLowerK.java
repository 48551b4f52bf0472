/*
 * Resume point for ApiClient.deleteFirebaseUser: invokeSuspend records the resumed value and
 * re-enters deleteFirebaseUser, passing null and this object, returning its result.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepLowerK extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepLowerK(
            ApiClient outerClass,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outerClass;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, e.g. 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.outer.deleteFirebaseUser(null, this);
    }
}
