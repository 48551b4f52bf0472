package app.schedule.ui;

import app.lazy.Unit;
import cards.ScheduleCards;
import function.Function1;
import function.Function2;
import function.NoArgAction;
import runtime.ComposeUtils;
import runtime.Composer;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

public final class ScheduleSessionSaveContent implements Function2 {
    public final boolean isNew;
    public final NoArgAction onDelete;
    public final NoArgAction onDismiss;
    public final Function1 onSave;
    public final ScheduleSessionModel model;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags have bit 1 set before updateChangedFlags. Unlike the other wrappers
        // here, this one keeps the flags given at construction.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        ScheduleCards.ScheduleSessionCard(this.model, this.isNew, this.onSave, this.onDismiss, this.onDelete, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The last int is kept as flags and is not dropped.
     */
    public ScheduleSessionSaveContent(ScheduleSessionModel scheduleSessionModel, boolean z, Function1 function1, NoArgAction noArgAction, NoArgAction noArgAction2, int i) {
        this.model = scheduleSessionModel;
        this.isNew = z;
        this.onSave = function1;
        this.onDismiss = noArgAction;
        this.onDelete = noArgAction2;
        this.flags = i;
    }
}
