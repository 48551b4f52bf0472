/*
 * Compose content function that renders ComposeUtils.ScheduleSessionCard for one schedule. On
 * invoke it passes the stored model, the isNew flag and the save, dismiss and delete callbacks
 * unchanged, plus changed flags derived from the stored flags. The card's actions therefore go
 * straight to whoever built this instance.
 */
package app.schedule.ui;

import kotlin.Unit;
import app.blocker.ui2.ComposeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

public final class ScheduleSessionSaveContent implements Function2 {
    public final boolean isNew;
    public final Function0 onDelete;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final ScheduleSessionModel model;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before the update: stored 0 becomes 1, stored 6 becomes 7,
        // and a value with bit 0 already set stays the same.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposeUtils.ScheduleSessionCard(this.model, this.isNew, this.onSave, this.onDismiss, this.onDelete, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    public ScheduleSessionSaveContent(ScheduleSessionModel scheduleSessionModel, boolean z, Function1 function1, Function0 noArgAction, Function0 noArgAction2, int i) {
        this.model = scheduleSessionModel;
        this.isNew = z;
        this.onSave = function1;
        this.onDismiss = noArgAction;
        this.onDelete = noArgAction2;
        this.flags = i;
    }
}
