package v4;

import androidx.compose.runtime.Composer;

/** The BLOCKING screen of the landing page, as compiled code calls it. */
public final class BlockingUi {
    private BlockingUi() {}

    /** Draws the Blocking page ({@link app.blocklist.ui.BlockingPageKt#BlockingPage}) with the caller's composer. */
    public static void BlockingScreen(Composer composer, int changed) {
        app.blocklist.ui.BlockingPageKt.BlockingPage(composer, changed);
    }
}
