/*
 * Singleton description of the fourth onboarding question, with three strictness options and
 * single-choice buttons.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class StrictnessStep extends OnboardingStep {

    /**
     * Mask 8 leaves both the question and the options in place, since 8 & 2 and 8 & 4 are both 0;
     * the mode is SINGLE.
     */
    public static final StrictnessStep instance = new StrictnessStep(
            StringResources.step4_question,
            CollectionIndexKt.listOf(
                    new OnboardingOption[] {
                            new OnboardingOption("light", StringResources.step4_opt1),
                            new OnboardingOption("medium", StringResources.step4_opt2),
                            new OnboardingOption("strict", StringResources.step4_opt3)
                    }
            ),
            8
    );

    /**
     * All StrictnessStep objects are equal, and hashCode returns a matching fixed value.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof StrictnessStep;
    }

    @Override
    public final int hashCode() {
        return -1017176233;
    }

    @Override
    public final String toString() {
        return "Strictness";
    }

    public StrictnessStep(
            Integer questionRes,
            List options,
            int defaults
    ) {
        super(questionRes, options, defaults);
    }

}
