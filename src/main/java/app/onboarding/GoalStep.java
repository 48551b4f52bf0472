/*
 * Singleton description of the first onboarding question, with five options and single-choice
 * buttons.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class GoalStep extends OnboardingStep {

    /**
     * Mask 8 has neither bit 2 nor bit 4 set (8 & 2 = 0, 8 & 4 = 0), so the question and options
     * are kept; the mask constructor always gives ButtonType.SINGLE.
     */
    public static final GoalStep instance = new GoalStep(
            StringResources.step1_question,
            CollectionIndexKt.listOf(new OnboardingOption[] {
                            new OnboardingOption("social_distraction", StringResources.step1_opt1),
                            new OnboardingOption("focus", StringResources.step1_opt2),
                            new OnboardingOption("block_specific", StringResources.step1_opt3),
                            new OnboardingOption("screen_time", StringResources.step1_opt4),
                            new OnboardingOption("other", StringResources.step1_opt5)
                    }
            ), 8
    );

    /**
     * Every GoalStep equals every other, and the fixed hash is consistent with that.
     */
    @Override
    public final boolean equals(Object name) {
        return name instanceof GoalStep;
    }

    @Override
    public final int hashCode() {
        return 334452490;
    }

    @Override
    public final String toString() {
        return "Goal";
    }

    public GoalStep(
            Integer questionRes,
            List options,
            int numby
    ) {
        super(questionRes, options, numby);
    }

}
