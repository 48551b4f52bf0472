/*
 * Holds the suspended state of a ConnectionDispatcher.dispatch call. The label and result fields
 * record where to resume, and invokeSuspend stores the resumed value, flags the label and
 * re-enters dispatch with this same frame.
 */
package app.continuation;

import coroutines.ContinuationImpl;

public final class ConnectionContinuation extends ContinuationImpl
{
    public ConnectionDispatcher dispatcher;
    public int label;
    public Object result;
    public final ConnectionDispatcher owner;

    public ConnectionContinuation(ConnectionDispatcher dispatcher, ContinuationImpl completion)
    {
        super(completion);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // flags the label so the resumed call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(this);
    }
}
