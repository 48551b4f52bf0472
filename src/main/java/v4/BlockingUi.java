package v4;

import androidx.compose.runtime.Composer;

/** The BLOCKING screen of the landing page, as compiled code calls it. */
public final class BlockingUi {
    private BlockingUi() {}

    public static void BlockingScreen(Composer composer, int changed) {
        // Draws nothing for now: no compiled blocking-screen composable exists in the tree yet.
    }
}
