/*
 * Each action id pairs one fixed Boolean write to the shared state with one analytics event. Id 0
 * writes the state before logging. Id 8 writes true and logs nothing. All other ids log first and
 * then write. Ids 2 and 3, 4 and 12, and 7 and 11 behave the same.
 */
package app.actions;

import kotlin.Unit;
import app.util2.SharedUtils;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Sets a boolean state and, for most variants, logs an analytics event.
public final class StateUpdateAction implements Function0 {

    public final MutableState state;

    /**
     * Ids above 13 or below 0 take the default branch, which logs a back event and writes false.
     */
    public final int actionId;

    public StateUpdateAction(MutableState state2, int actionId2) {
        this.state = state2;
        this.actionId = actionId2;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Writes the state before logging, unlike every other logging id.
            case 0:
                this.state.setValue(true);
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "history_clicked");
                break;
            case 1:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "settings");
                this.state.setValue(true);
                break;
            case 2:
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "back");
                this.state.setValue(false);
                break;
            case 3:
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "back");
                this.state.setValue(false);
                break;
            case 4:
                SharedUtils.logAnalyticsEvent("keyword", "BlockListScreen", "settings");
                this.state.setValue(true);
                break;
            case 5:
                SharedUtils.logAnalyticsEvent("settingsPage", "SettingPageHome", "dismiss_alert");
                this.state.setValue(false);
                break;
            case 6:
                SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "back");
                this.state.setValue(false);
                break;
            case 7:
                SharedUtils.logAnalyticsEvent("statistics", "StatisticsPage", "settings");
                this.state.setValue(true);
                break;
            // The only id that changes the state without logging an event.
            case 8:
                this.state.setValue(true);
                break;
            case 9:
                SharedUtils.logAnalyticsEvent("setting", "AccountPageHome", "back");
                this.state.setValue(false);
                break;
            case 10:
                SharedUtils.logAnalyticsEvent("timeDelay", "PendingActionDialog", "pending_text_click");
                this.state.setValue(true);
                break;
            case 11:
                SharedUtils.logAnalyticsEvent("statistics", "StatisticsPage", "settings");
                this.state.setValue(true);
                break;
            case 12:
                SharedUtils.logAnalyticsEvent("keyword", "BlockListScreen", "settings");
                this.state.setValue(true);
                break;
            case 13:
                SharedUtils.logAnalyticsEvent("keyword", "BlockListScreen", "supported_browsers");
                this.state.setValue(true);
                break;
            // Reached by any id not listed, such as 14 or -1.
            default:
                SharedUtils.logAnalyticsEvent("keyword", "SupportedBrowserPage", "back");
                this.state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
