/*
 * Resume point for TokenRefresher.refreshWith: on resumption invokeSuspend saves the incoming
 * value in result and calls refreshWith again with two null arguments and this continuation.
 */
package app.api;

import auth.TokenRefresher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import network.ApiHttpClient;

public final class SuspendStepL extends ContinuationImpl {
    public ApiHttpClient channel;

    public TokenRefresher other;

    public final TokenRefresher outer;

    public int state;

    public Object result;

    public SuspendStepL(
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
        // Sets the sign bit and keeps the rest, e.g. state 1 turns into -2147483647.
        this.state = state | Integer.MIN_VALUE;
        return outer.refreshWith(null, null, this);
    }
}
