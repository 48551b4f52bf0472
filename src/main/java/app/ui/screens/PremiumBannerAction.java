package app.ui.screens;

import android.content.Context;
import app.billing.PremiumSource;
import kotlin.Unit;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function0;
import v4.PremiumNavigator;

/**
 * Opens the premium screen from one of two banners, and only the logged event differs. Mode 0 logs
 * the home offer card, and any other value logs the statistics banner.
 */
public final class PremiumBannerAction implements Function0 {

    public final int mode;
    public final Context context;

    public PremiumBannerAction(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (mode) {
            case 0: {
                SharedUtils.logAnalyticsEvent("premium", "HomeSwitchPage", "premium_offer_card_clicked");
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                // Both entry points pass the same premium source, so the source alone does not
                // distinguish them.
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
            default: {
                SharedUtils.logAnalyticsEvent("premium", "StatisticsPage", "premium_banner_clicked");
                // (compiled code read a static of the premium activity here only to load its class; PremiumNavigator starts it by name)
                PremiumNavigator.startPremiumActivity(context, PremiumSource.FROM_FLOATING);
                return unit;
            }
        }
    }
}
