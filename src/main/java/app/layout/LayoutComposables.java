package app.layout;

import androidx.compose.runtime.Composer;

/** Page layout parts, as compiled code calls them (only their restart lambdas survive in the tree). */
public final class LayoutComposables {
    private LayoutComposables() {}

    public static void BodyLayout(Composer composer, int changed) {
        // Draws nothing for now: no compiled body-layout composable exists in the tree yet.
    }

    public static void TopBarLayout(Composer composer, int changed) {
        // Draws nothing for now: no compiled top-bar composable exists in the tree yet.
    }

    public static void BottomBarLayout(Composer composer, int changed) {
        // Draws nothing for now: no compiled bottom-bar composable exists in the tree yet.
    }

    public static void BackgroundLayout(Composer composer, int changed) {
        // Draws nothing for now: no compiled background composable exists in the tree yet.
    }
}
