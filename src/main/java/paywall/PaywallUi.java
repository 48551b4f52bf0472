package paywall;

import androidx.compose.runtime.Composer;
import app.billing.PremiumSource;

/** The PREMIUM (paywall) screen, as compiled code calls it: PaywallScreen(source, composer, changed, default). */
public final class PaywallUi {
    private PaywallUi() {}

    public static void PaywallScreen(PremiumSource source, Composer composer, int changed, int defaultMask) {
        // Draws nothing for now: no compiled paywall-screen composable exists in the tree yet.
    }
}
