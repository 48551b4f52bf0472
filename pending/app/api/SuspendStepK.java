/*
 * Resume point for TokenRefresher.refresh: invokeSuspend keeps the value it is resumed with in
 * result, then calls refresh again with this object and returns whatever refresh returns.
 */
package app.api;

import auth.TokenRefresher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import network.ApiHttpClient;

public final class SuspendStepK extends ContinuationImpl {

    public TokenRefresher other;

    public ApiHttpClient channel;

    public final TokenRefresher outer;

    public int state;

    public Object result;

    public SuspendStepK(
            TokenRefresher owner,
            ContinuationImpl $completion
    ) {
        super($completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {
        this.result = result;
        // Only the sign bit is set and the low bits stay, so state 2 becomes -2147483646.
        this.state = state | Integer.MIN_VALUE;
        return outer.refresh(this);
    }
}
