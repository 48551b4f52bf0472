package app.preview;

import androidx.compose.runtime.Composer;

/** Screen preview, as compiled code calls it (only its restart lambda survives in the tree). */
public final class PreviewComposables {
    private PreviewComposables() {}

    public static void ScreenPreview(Composer composer, int changed) {
        // Draws nothing for now: no compiled screen-preview composable exists in the tree yet.
    }
}
