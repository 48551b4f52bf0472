/*
 * Continuation state for a suspending engine call, holding the engine, request, result and label.
 * On resume it stores the result, sets the label's top bit and calls W6.a_2.Q with itself.
 */
package app.http.engine;

import H9.d_2;
import kotlin.coroutines.Continuation;
import z9.b_2;

public final class EngineSuspendState extends ha.c_2 {
    public b_2 engine;
    public d_2 request;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return W6.a_2.Q(null, null, this);
    }

    public EngineSuspendState(Continuation<? super EngineSuspendState> continuation) {
        super(continuation);
    }
}
