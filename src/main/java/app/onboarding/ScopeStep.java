/*
 * Singleton description of the sixth onboarding question, offering two options with single-choice
 * buttons.
 */
package app.onboarding;

import java.util.List;

import app.res.StringResources;

import collections.CollectionIndexKt;

public final class ScopeStep extends OnboardingStep {

    /**
     * With mask 8 no default replaces the question or the two options, and the mode becomes
     * SINGLE.
     */
    public static final ScopeStep instance = new ScopeStep(
            StringResources.step6_question,
            CollectionIndexKt.listOf(
                    new OnboardingOption[] {
                            new OnboardingOption("both", StringResources.step6_opt1),
                            new OnboardingOption("websites", StringResources.step6_opt2)
                    }
            ),
            8
    );

    /**
     * Any ScopeStep is equal to any other, so the fixed hash stays consistent with equals.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ScopeStep;
    }

    @Override
    public final int hashCode() {
        return 1788831037;
    }

    @Override
    public final String toString() {
        return "Scope";
    }

    public ScopeStep(
            Integer questionRes,
            List options,
            int presetNum
    ) {
        super(questionRes, options, presetNum);
    }

}
