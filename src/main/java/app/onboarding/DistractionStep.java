/*
 * Singleton description of the third onboarding question: its question string, six options and
 * multi-choice buttons. It uses the ButtonType constructor, so no default mask applies and MULTI
 * is kept.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class DistractionStep extends OnboardingStep {

    /**
     * Each option key, such as social_apps, is paired with its label resource in list order.
     */
    public static final DistractionStep instance = new DistractionStep(
            StringResources.step3_question,
            CollectionIndexKt.listOf(new OnboardingOption[] {
                            new OnboardingOption("social_apps", StringResources.step3_opt1),
                            new OnboardingOption("streaming", StringResources.step3_opt2),
                            new OnboardingOption("shopping", StringResources.step3_opt3),
                            new OnboardingOption("news", StringResources.step3_opt4),
                            new OnboardingOption("gaming", StringResources.step3_opt5),
                            new OnboardingOption("adult", StringResources.step3_opt6)
                    }
            ),
            ButtonType.MULTI
    );

    /**
     * Any DistractionStep equals any other, and hashCode returns a fixed value to match.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof DistractionStep;
    }

    @Override
    public final int hashCode() {
        return -2096335163;
    }

    @Override
    public final String toString() {
        // toString gives DistractionType, not the class name.
        return "DistractionType";
    }

    public DistractionStep(
            Integer questionRes,
            List options,
            ButtonType mode
    ) {
        super(questionRes, options, mode);
    }

}
