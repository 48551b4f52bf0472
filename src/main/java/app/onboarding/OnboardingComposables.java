package app.onboarding;

import androidx.compose.runtime.Composer;

/** Onboarding content, as compiled code calls it (only its restart lambda survives in the tree). */
public final class OnboardingComposables {
    private OnboardingComposables() {}

    public static void OnboardingContent(Composer composer, int changed) {
        // Draws nothing for now: no compiled onboarding-content composable exists in the tree yet.
    }
}
