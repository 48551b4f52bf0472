/*
 * Click handler for a preset schedule tile. Each invocation logs an analytics event whose name
 * ends with the preset id. Unless showPremium was set at construction, it then stores the preset
 * in selectedPresetState and raises sheetState. With showPremium set, it opens the premium screen
 * instead and leaves both states untouched.
 */
package app.schedule.ui;

import android.content.Context;

import app.lazy.Unit;
import app.billing.PremiumSource;
import function.NoArgAction;
import nav.PremiumNavigator;
import runtime.MutableState;
import util2.SharedUtils;

import org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset;

public final class PresetClick implements NoArgAction {
    public final ScheduleSessionPreset preset;
    public final boolean showPremium;
    public final Context context;
    public final MutableState selectedPresetState;
    public final MutableState sheetState;

    @Override
    public final Object invoke() {
        ScheduleSessionPreset scheduleSessionPreset = this.preset;
        // The id is appended as text, so a preset with id 3 logs preset_schedule_clicked_3.
        SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "preset_schedule_clicked_" + scheduleSessionPreset.getId());
        if (this.showPremium) {
            int initToken = PremiumFlotingActivity.INIT_TOKEN;
            PremiumNavigator.openPremium(this.context, PremiumSource.FROM_FLOATING);
        } else {
            // The preset is stored before the sheet flag is raised, so anything that reads
            // selectedPresetState when the sheet opens already holds this preset.
            this.selectedPresetState.setValue(scheduleSessionPreset);
            SharedUtils.setBooleanState(this.sheetState, true);
        }
        return Unit.INSTANCE;
    }

    public PresetClick(ScheduleSessionPreset scheduleSessionPreset, boolean z, Context context, MutableState mutableState, MutableState mutableState2) {
        this.preset = scheduleSessionPreset;
        this.showPremium = z;
        this.context = context;
        this.selectedPresetState = mutableState;
        this.sheetState = mutableState2;
    }
}
