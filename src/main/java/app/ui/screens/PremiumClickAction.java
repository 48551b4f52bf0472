/*
 * Handles a click on a gated HomeSwitchPage option. It logs the click, then picks one of three
 * outcomes from the premium and locked flags. A premium user on an unlocked option gets a
 * ReferralRedeemStatus stored in the state holder, carrying an ActionLambda2 bound to the same
 * state and onConfirm. A locked option runs onConfirm at once, and otherwise the premium screen
 * opens.
 */
package app.ui.screens;

import android.content.Context;
import app.actions.ActionLambda2;
import app.billing.PremiumSource;
import kotlin.Unit;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function0;
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus;
import androidx.compose.runtime.MutableState;
import v4.PremiumNavigator;

public final class PremiumClickAction implements Function0 {

    public final String eventName;
    public final boolean isPremium;
    public final boolean isLocked;
    public final MutableState stateHolder;
    public final Context context;
    public final Function0 onConfirm;

    public PremiumClickAction(String eventName, boolean isPremium, boolean isLocked, MutableState stateHolder, Context context, Function0 onConfirm) {
        this.eventName = eventName;
        this.isPremium = isPremium;
        this.isLocked = isLocked;
        this.stateHolder = stateHolder;
        this.context = context;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        // eventName must be non-null or concat throws. For example, "name" is logged as
        // "name_clicked".
        SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", this.eventName.concat("_clicked"));
        boolean isPremium = this.isPremium;
        Function0 onConfirm = this.onConfirm;
        boolean isLocked = this.isLocked;
        // Outcomes by flags: premium and unlocked stores the status, locked runs onConfirm
        // whatever isPremium is, and neither flag set opens the premium activity.
        if (isPremium && !isLocked) {
            MutableState stateHolder = this.stateHolder;
            stateHolder.setValue(new ReferralRedeemStatus(true, new ActionLambda2(1, stateHolder, onConfirm)));
        } else if (isLocked) {
            onConfirm.invoke();
        } else {
            // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
            PremiumNavigator.startPremiumActivity(this.context, PremiumSource.FROM_FLOATING);
        }
        return Unit.INSTANCE;
    }
}
