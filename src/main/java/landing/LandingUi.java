package landing;

import androidx.compose.runtime.Composer;
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel;

/** The HOME screen of the landing page, as compiled code calls it. */
public final class LandingUi {
    private LandingUi() {}

    public static void LandingPage(LandingPageViewModel viewModel, Composer composer, int changed) {
        // Draws the parts of the home page that are built (welcome line and settings page, the
        // switch sections and the long-sentence challenge): the rest of the real LandingPage
        // (app.blocker.ui2.ComposeUtils) is still in pending/.
        LandingContentKt.LandingContent(viewModel, composer, changed);
    }
}
