package paywall;

import androidx.compose.runtime.Composer;
import app.billing.PremiumSource;

/** The PREMIUM (paywall) screen, as compiled code calls it: PaywallScreen(source, composer, changed, default). */
public final class PaywallUi {
    private PaywallUi() {}

    public static void PaywallScreen(PremiumSource source, Composer composer, int changed, int defaultMask) {
        // The compiled paywall screen (AppUtils' grab-bag) waits; PaywallPage draws what it lays out.
        PaywallPageKt.PaywallPage(source, composer, 0);
    }
}
