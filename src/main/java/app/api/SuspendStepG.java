/*
 * Resume point for ApiClient.verifyIntegrity: invokeSuspend stores the incoming result and
 * re-enters verifyIntegrity with a null argument and this object.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepG extends ContinuationImpl {
    public final ApiClient outer;

    public int state;

    public Object result;

    public SuspendStepG(
            ApiClient outer,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits remain; state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.outer.verifyIntegrity(null, this);
    }
}
