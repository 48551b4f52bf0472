/*
 * Runs one of nine click handlers chosen by mode, each writing to the two captured MutableState
 * holders. Modes 0 to 4 and 6 set primary to false and secondary to true, and 0 to 2 first log a
 * HomeSwitchPage analytics event. Mode 5 also sets a shared-preferences flag and stores a paywall
 * source instead of a boolean. Mode 7 logs a dismissal and replaces secondary only while primary
 * is false. Any other mode resets primary to a new LongSentenceShowStatus and turns the time-delay
 * preference off.
 */
package app.ui.screens;

import app.billing.PaywallSource;
import kotlin.Unit;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function0;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus;
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus;
import androidx.compose.runtime.MutableState;

public final class MultiStateResetAction implements Function0 {

    public final MutableState primaryState;
    public final int mode;
    public final MutableState secondaryState;

    public MultiStateResetAction(MutableState primaryState, MutableState secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        // The holders have no fixed value type. Secondary gets a PaywallSource in mode 5 and a
        // ReferralRedeemStatus in mode 7, and primary gets a LongSentenceShowStatus by default, so
        // each caller must pass states whose type fits its mode.
        MutableState secondary = this.secondaryState;
        MutableState primary = this.primaryState;
        switch (this.mode) {
            case 0:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "custom_background");
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "custom_message");
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "custom_url");
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Modes 3 and 4 do what modes 0 to 2 do but log nothing.
            case 3:
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                // Unlike modes 0 to 4, secondary receives PaywallSource.PREMIUM_PAGE here, not
                // Boolean.TRUE.
                AppSharedPrefs.INSTANCE.setIS_ONBOARDING_PREMIUM_PENDING(true);
                primary.setValue(Boolean.FALSE);
                secondary.setValue(PaywallSource.PREMIUM_PAGE);
                return Unit.INSTANCE;
            case 6:
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                SharedUtils.logAnalyticsEvent("locked_feature", "LockedFeatureDialog", "dismiss_dialog");
                // Primary must hold a non-null Boolean here, or the cast or unboxing throws. When
                // it is true, only the event is logged and secondary keeps its value.
                if (!((Boolean) primary.getValue()).booleanValue()) {
                    ReferralRedeemStatus referralRedeemStatus = new ReferralRedeemStatus();
                    secondary.setValue(referralRedeemStatus);
                }
                return Unit.INSTANCE;
            default:
                // Reached for mode 8 and above and for any negative mode.
                LongSentenceShowStatus longSentenceShowStatus = new LongSentenceShowStatus();
                primary.setValue(longSentenceShowStatus);
                AppSharedPrefs.INSTANCE.setIS_TIME_DELAY_ENABLED(false);
                secondary.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
