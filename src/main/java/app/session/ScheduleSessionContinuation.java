package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

/**
 * Saved state for a suspended createSession call; session is kept here across the suspension.
 */
public final class ScheduleSessionContinuation extends ContinuationImpl {
    public ScheduleSessionModel session;
    public Object result;
    public int label;
    public final ScheduleSessionCreator owner;

    public ScheduleSessionContinuation(ScheduleSessionCreator creator, ContinuationImpl completion) {
        super(completion);
        this.owner = creator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the label so the resumed call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        // The background write was the call's last step: a failed write is rethrown, else the
        // resumed call returns the session saved in this frame.
        kotlin.ResultKt.throwOnFailure(result);
        return this.session;
    }
}
