package app.actions;

import app.lazy.Unit;
import app.util2.SharedUtils;
import functions.NoArgAction;

// Runs a callback; some variants also log an analytics event or tolerate a missing callback.
public final class ClickAction implements NoArgAction {

    public final NoArgAction action;

    /**
     * Indexes outside 0–12 take the default branch, which only runs the callback.
     */
    public final int caseIndex;

    public ClickAction(int caseIndex, NoArgAction action) {
        this.action = action;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // The order differs by case. Case 0 runs the callback before logging and case 1 logs
        // first. Only cases 7 and 11 accept a null callback. Every other case, including indexes
        // above 12, calls it directly and throws if it is null.
        switch (caseIndex) {
            case 0:
                this.action.invoke();
                SharedUtils.logAnalyticsEvent("focus_session", "ChallengeHistoryPage", "back");
                break;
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
            case 7:
                NoArgAction noArgAction = this.action;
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
                NoArgAction noArgAction2 = this.action;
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
