package landing;

import androidx.compose.runtime.Composer;
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel;

/** The HOME screen of the landing page, as compiled code calls it. */
public final class LandingUi {
    private LandingUi() {}

    public static void LandingPage(LandingPageViewModel viewModel, Composer composer, int changed) {
        // Draws nothing for now: the real LandingPage (app.blocker.ui2.ComposeUtils) is still in pending/.
    }
}
