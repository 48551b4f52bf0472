package app.ui.screens;

import android.content.Context;
import app.actions.ActionLambda2;
import app.billing.PremiumSource;
import app.lazy.Unit;
import app.util2.SharedUtils;
import functions.NoArgAction;
import org.syretec.dorsanix.features.onboarding.activity.PremiumFlotingActivity;
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus;
import runtime.MutableState;
import v4.PremiumNavigator;

/**
 * Click handler for a premium switch with three outcomes, checked in this order: premium and
 * unlocked, then locked, then neither.
 */
public final class PremiumClickAction implements NoArgAction {

    public final String eventName;
    public final boolean isPremium;
    public final boolean isLocked;
    public final MutableState stateHolder;
    public final Context context;
    public final NoArgAction onConfirm;

    public PremiumClickAction(String eventName, boolean isPremium, boolean isLocked, MutableState stateHolder, Context context, NoArgAction onConfirm) {
        this.eventName = eventName;
        this.isPremium = isPremium;
        this.isLocked = isLocked;
        this.stateHolder = stateHolder;
        this.context = context;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        // concat throws NullPointerException for a null eventName, before any branch runs.
        SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", this.eventName.concat("_clicked"));
        boolean isPremium = this.isPremium;
        NoArgAction onConfirm = this.onConfirm;
        boolean isLocked = this.isLocked;
        if (isPremium && !isLocked) {
            MutableState stateHolder = this.stateHolder;
            // onConfirm is not run here. It is wrapped, together with the holder, in the status
            // object the holder now stores.
            stateHolder.setValue(new ReferralRedeemStatus(true, new ActionLambda2(1, stateHolder, onConfirm)));
        } else if (isLocked) {
            // A locked switch runs onConfirm directly, whether or not the user is premium.
            onConfirm.invoke();
        } else {
            // Reading the static field makes sure the activity class is initialized before launching.
            int companionMarker = PremiumFlotingActivity.COMPANION_MARKER;
            PremiumNavigator.startPremiumActivity(this.context, PremiumSource.FROM_FLOATING);
        }
        return Unit.INSTANCE;
    }
}
