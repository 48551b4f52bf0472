package app.components;

import androidx.compose.runtime.Composer;

/** Shared page sections, as compiled code calls them (only their restart lambdas survive in the tree). */
public final class SharedComposables {
    private SharedComposables() {}

    public static void ContentSection(Composer composer, int changed) {
        // Draws nothing for now: no compiled content-section composable exists in the tree yet.
    }

    public static void HeaderSection(Composer composer, int changed) {
        // Draws nothing for now: no compiled header-section composable exists in the tree yet.
    }

    public static void FooterSection(Composer composer, int changed) {
        // Draws nothing for now: no compiled footer-section composable exists in the tree yet.
    }
}
