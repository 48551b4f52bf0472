/*
 * Wraps one callback, and `caseIndex` picks what happens around the call. Case 0 runs the callback
 * and then logs a back event. Case 1 logs a premium-card event first and then runs the callback.
 * Cases 7 and 11 skip a null callback. Every other case, including any index above 12 or below 0
 * through the default, calls it directly, so there a null callback throws a NullPointerException.
 */
package app.actions;

import kotlin.Unit;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function0;

// Runs a callback; some variants also log an analytics event or tolerate a missing callback.
public final class ClickAction implements Function0 {

    public final Function0 action;

    public final int caseIndex;

    /**
     * The index comes first and the callback second, unlike the field order.
     */
    public ClickAction(int caseIndex, Function0 action) {
        this.action = action;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // Runs the callback first, so if it throws, no event is logged.
            case 0:
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "ChallengeHistoryPage", "back");
                break;
            // Logs first, so the event is recorded even if the callback throws.
            case 1:
                SharedUtils.logAnalyticsEvent("premium", "HomeSwitchPage", "premium_offer_card_clicked");
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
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
            // One of only two cases that accept a null callback and return Unit without doing
            // anything.
            case 7:
                Function0 noArgAction = this.action;
                if (noArgAction != null) {
                    noArgAction.invoke();
                    break;
                }
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                Function0 noArgAction2 = this.action;
                if (noArgAction2 != null) {
                    noArgAction2.invoke();
                    break;
                }
                break;
            case 12:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
