package android.support.v4.media.session;

import androidx.compose.runtime.Composer;

/** R8 holder of project composables; only the STRICT screen entry (m) is here so far. */
public final class b_2 {
    private b_2() {}

    /** The STRICT screen of the landing page. */
    public static void m(Composer composer, int changed) {
        // Draws nothing for now: the strict-page screen composable is not in the compiled tree yet.
    }
}
