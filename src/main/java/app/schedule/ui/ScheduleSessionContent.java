/*
 * Compose content function that shows the schedule editor dialog. When invoked with a Composer, it
 * forwards the stored onSave, the seven-argument function, the preset and the model, plus a
 * no-argument wrapper around onPresetChange. The incoming changed value is unboxed but never used.
 */
package app.schedule.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset;

public final class ScheduleSessionContent implements Function2 {
    public final Function0 onSave;
    public final Function1 onPresetChange;
    public final ScheduleSessionPreset preset;
    public final Function7 state;
    public final ScheduleSessionModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags passed on are always derived from the constant 7, whatever the caller
        // supplied as the second argument, so they never reflect the caller's own flags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // b_2.f is the schedule editor, src's ScheduleEditorDialog (onDismiss, onSave, preset,
        // schedule, onDelete); its delete callback takes no argument, so the stored one-argument
        // callback is handed the schedule being edited.
        ScheduleEditorDialogKt.ScheduleEditorDialog(this.onSave, this.state, this.preset, this.model, () -> {
            this.onPresetChange.invoke(this.model);
            return Unit.INSTANCE;
        }, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    public ScheduleSessionContent(Function0 noArgAction, Function7 multiArgFunction, ScheduleSessionPreset scheduleSessionPreset, ScheduleSessionModel scheduleSessionModel, Function1 function1, int i) {
        this.onSave = noArgAction;
        this.state = multiArgFunction;
        this.preset = scheduleSessionPreset;
        this.model = scheduleSessionModel;
        this.onPresetChange = function1;
    }
}
