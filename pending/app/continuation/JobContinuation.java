package app.continuation;

import coroutines.ContinuationImpl;

/**
 * Saved state for a suspended JobRunner.runJob call.
 */
public final class JobContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public final JobRunner owner;

    public JobContinuation(JobRunner jobRunner, ContinuationImpl completion)
    {
        super(completion);
        this.owner = jobRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // flags the label so the resumed call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // On resume the other two arguments are null; only this frame carries state.
        return this.owner.runJob(null, null, this);
    }
}
