package app.ui.screens;

import android.content.Context;
import app.billing.PremiumSource;
import kotlin.Unit;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import v4.PremiumNavigator;

/**
 * Click handler for a premium-gated switch. When locked or premium, onToggle gets !isLocked: a
 * locked switch always gets false, and an unlocked premium one gets true. Otherwise the premium
 * screen opens and onToggle is never called.
 */
public final class FloatingToggleAction implements Function1 {

    public final int mode;
    public final String eventName;
    public final boolean isLocked;
    public final boolean isPremiumUser;
    public final Context context;
    public final Function1 onToggle;

    public FloatingToggleAction(String eventName, boolean isLocked, boolean isPremiumUser, MutableState stateHolder, Context context, Function1 onToggle, int mode) {
        this.mode = mode;
        this.eventName = eventName;
        this.isLocked = isLocked;
        this.isPremiumUser = isPremiumUser;
        this.context = context;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function1 onToggle = this.onToggle;
        Context context = this.context;
        boolean isPremiumUser = this.isPremiumUser;
        boolean isLocked = this.isLocked;
        String eventName = this.eventName;
        ((Boolean) value).booleanValue();
        // Modes 0 to 2 log under the home switch page. Any other value logs under the strict page.
        switch (mode) {
            case 0: {
                // String + turns a null eventName into "null_clicked". Modes 2 and above use
                // concat, which throws NullPointerException on null instead.
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName + "_clicked");
                if (isLocked || isPremiumUser) {
                    onToggle.invoke(Boolean.valueOf(!isLocked));
                    return unit;
                }
                // This second event is logged only on the paywall path, after the click event.
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName + "_premium");
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
            case 1: {
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName + "_clicked");
                if (isLocked || isPremiumUser) {
                    onToggle.invoke(Boolean.valueOf(!isLocked));
                    return unit;
                }
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName + "_premium");
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
            case 2: {
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName.concat("_clicked"));
                if (isLocked || isPremiumUser) {
                    onToggle.invoke(Boolean.valueOf(!isLocked));
                    return unit;
                }
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", eventName.concat("_premium"));
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
            default: {
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", eventName.concat("_clicked"));
                if (isLocked || isPremiumUser) {
                    onToggle.invoke(Boolean.valueOf(!isLocked));
                    return unit;
                }
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", eventName.concat("_premium"));
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
        }
    }
}
