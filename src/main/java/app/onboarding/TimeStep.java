/*
 * Singleton description of the second onboarding question, listing four time options with
 * single-choice buttons.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class TimeStep extends OnboardingStep {

    /**
     * Mask 8 sets no default bit, so the question resource and option list pass through; the mode
     * is fixed to SINGLE.
     */
    public static final TimeStep instance = new TimeStep(
            StringResources.step2_question,
            CollectionIndexKt.listOf(new OnboardingOption[] {
                            new OnboardingOption("work", StringResources.step2_opt1),
                            new OnboardingOption("study", StringResources.step2_opt2),
                            new OnboardingOption("night", StringResources.step2_opt3),
                            new OnboardingOption("random", StringResources.step2_opt4)
                    }),
            8
    );

    /**
     * Equality depends only on the type, and the constant hashCode agrees with it.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof TimeStep;
    }

    @Override
    public final int hashCode() {
        return 334834372;
    }

    @Override
    public final String toString() {
        return "Time";
    }

    /**
     * Calls the mask constructor, so the mode cannot be chosen here.
     */
    public TimeStep(
            Integer questionRes,
            List options,
            int alexandria
    ) {
        super(questionRes, options, alexandria);
    }

}
