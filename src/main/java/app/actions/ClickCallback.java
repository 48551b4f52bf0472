/*
 * Wraps a no-argument action so that a click can also record a fixed triple of strings through
 * SharedUtils.logAnalyticsEvent, with the triple chosen by kind. Kinds 0 to 3 run the action first
 * and record afterwards. Kinds 8, 9, 16 and 24 to 27 record first. Every other kind, including
 * negatives and anything above 27, only runs the action. The order matters when the action throws:
 * an event recorded after it is lost, and one recorded before it is kept.
 */
package app.actions;

import app.util2.SharedUtils;
import app.log.LoggerHolder;

public final class ClickCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;

    /**
     * kind is read only in invoke, and every branch calls the stored action exactly once.
     */
    public ClickCallback(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The event is logged after the action, so an action that throws means the event
                // is skipped.
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "ChallengeHistoryPage", "back_nav");
                break;
            case 1:
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "ChallengeHistoryPage", "start_new_challenge");
                break;
            case 2:
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "FailureDialog", "close_clicked");
                break;
            case 3:
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "SuccessDialog", "collect_clicked");
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                // The event is logged before the action, so it is recorded even if the action then
                // throws.
                SharedUtils.logAnalyticsEvent("onboarding", "GetStartedScreen", "GetStarted");
                this.action.invoke();
                break;
            case 9:
                SharedUtils.logAnalyticsEvent("onboarding", "GetStartedScreen", "Login");
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                break;
            case 16:
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "verify_success");
                // getClass throws NullPointerException when instance is null, and that would stop
                // both the broadcast and the action. broadcastMessage receives an empty argument
                // array.
                LoggerHolder.instance.getClass();
                LoggerHolder.broadcastMessage(new Object[0]);
                this.action.invoke();
                break;
            case 17:
                this.action.invoke();
                break;
            case 18:
                this.action.invoke();
                break;
            case 19:
                this.action.invoke();
                break;
            case 20:
                this.action.invoke();
                break;
            case 21:
                this.action.invoke();
                break;
            case 22:
                this.action.invoke();
                break;
            case 23:
                this.action.invoke();
                break;
            case 24:
                SharedUtils.logAnalyticsEvent("rating", "RatingDialog", "close_nav");
                this.action.invoke();
                break;
            case 25:
                // Kinds 25 to 27 share one section and screen and differ only in the event label.
                SharedUtils.logAnalyticsEvent("timeDelay", "PendingActionDialog", "dismiss");
                this.action.invoke();
                break;
            case 26:
                SharedUtils.logAnalyticsEvent("timeDelay", "PendingActionDialog", "close");
                this.action.invoke();
                break;
            case 27:
                SharedUtils.logAnalyticsEvent("timeDelay", "PendingActionDialog", "keep_pending");
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return ba.z_2.a;
    }
}
