/*
 * Click handler for creating a new schedule. Each invocation first logs the
 * create_new_schedule_clicked analytics event. It then opens the premium screen through
 * PremiumNavigator when showPremium is set, or sets sheetState to true otherwise. All fields are
 * fixed at construction, so the premium decision is the one captured when the handler was built.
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

public final class CreateScheduleClick implements NoArgAction {
    public final boolean showPremium;
    public final Context context;
    public final MutableState sheetState;

    @Override
    public final Object invoke() {
        SharedUtils.logAnalyticsEvent("schedule_session", "ScheduleSessionPage", "create_new_schedule_clicked");
        if (this.showPremium) {
            int initToken = PremiumFlotingActivity.INIT_TOKEN;
            PremiumNavigator.openPremium(this.context, PremiumSource.FROM_FLOATING);
        } else {
            SharedUtils.setBooleanState(this.sheetState, true);
        }
        return Unit.INSTANCE;
    }

    public CreateScheduleClick(boolean z, Context context, MutableState mutableState) {
        this.showPremium = z;
        this.context = context;
        this.sheetState = mutableState;
    }
}
