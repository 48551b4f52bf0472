package landing;

import androidx.compose.runtime.Composer;
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel;

/** The HOME screen of the landing page, as compiled code calls it. */
public final class LandingUi {
    private LandingUi() {}

    public static void LandingPage(LandingPageViewModel viewModel, Composer composer, int changed) {
        // Draws the home page's header part (welcome line, settings icon and the settings page it
        // opens) for now: the rest of the real LandingPage (app.blocker.ui2.ComposeUtils) is still
        // in pending/.
        LandingHeaderKt.LandingHeader(viewModel, composer, changed);
    }
}
