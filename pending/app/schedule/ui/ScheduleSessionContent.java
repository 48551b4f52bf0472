package app.schedule.ui;

import android.support.v4.media.session.b_2;

import app.lazy.Unit;
import function.Function1;
import function.Function2;
import function.MultiArgFunction;
import function.NoArgAction;
import runtime.ComposeUtils;
import runtime.Composer;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset;

/**
 * Forwards the captured save callback, state, preset, model and preset-change callback to b_2.f,
 * in that order.
 */
public final class ScheduleSessionContent implements Function2 {
    public final NoArgAction onSave;
    public final Function1 onPresetChange;
    public final ScheduleSessionPreset preset;
    public final MultiArgFunction state;
    public final ScheduleSessionModel model;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(7);
        b_2.f(this.onSave, this.state, this.preset, this.model, this.onPresetChange, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The trailing int is accepted but never stored.
     */
    public ScheduleSessionContent(NoArgAction noArgAction, MultiArgFunction multiArgFunction, ScheduleSessionPreset scheduleSessionPreset, ScheduleSessionModel scheduleSessionModel, Function1 function1, int i) {
        this.onSave = noArgAction;
        this.state = multiArgFunction;
        this.preset = scheduleSessionPreset;
        this.model = scheduleSessionModel;
        this.onPresetChange = function1;
    }
}
