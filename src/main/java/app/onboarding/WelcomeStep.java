/*
 * Singleton step with no question and no options, using single-choice mode.
 */
package app.onboarding;

import java.util.List;

public final class WelcomeStep extends OnboardingStep {

    /**
     * Mask 14 sets bits 2 and 4, so the question becomes null and the options become an empty
     * list; the mode is SINGLE.
     */
    public static final WelcomeStep instance = new WelcomeStep(
            null,
            null,
            14
    );

    @Override
    public final boolean equals(Object what) {
        return what instanceof WelcomeStep;
    }

    @Override
    public final int hashCode() {
        return 388869131;
    }

    @Override
    public final String toString() {
        return "Welcome";
    }

    public WelcomeStep(
            Integer questionRes,
            List options,
            int defaults
    ) {
        super(questionRes, options, defaults);
    }
}
