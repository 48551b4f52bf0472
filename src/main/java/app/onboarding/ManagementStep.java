/*
 * Singleton description of the fifth onboarding question, with three options and single-choice
 * buttons.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class ManagementStep extends OnboardingStep {

    /**
     * Passing 8 through the mask constructor keeps the given question and options and sets the
     * mode to SINGLE.
     */
    public static final ManagementStep instance = new ManagementStep(
            StringResources.step5_question,
            CollectionIndexKt.listOf(new OnboardingOption[] {
                            new OnboardingOption("limits", StringResources.step5_opt1),
                            new OnboardingOption("duration", StringResources.step5_opt2),
                            new OnboardingOption("manual", StringResources.step5_opt3)
                    }),
            8
    );

    /**
     * Equality is by type only, which matches the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ManagementStep;
    }

    @Override
    public final int hashCode() {
        return -941933830;
    }

    @Override
    public final String toString() {
        return "Management";
    }

    /**
     * Delegates to the mask constructor of OnboardingStep, not the ButtonType one.
     */
    public ManagementStep(
            Integer questionRes,
            List options,
            int mode
    ) {
        super(questionRes, options, mode);
    }

}
