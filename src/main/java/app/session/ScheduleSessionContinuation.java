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
        // On resume every other argument is null; state comes from this frame.
        return this.owner.createSession(null, null, null, null, null, null, null, this);
    }
}
