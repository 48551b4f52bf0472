/*
 * Base for onboarding steps that holds a question resource, an option list and a button mode.
 * These can be set directly or through a default mask.
 */
package app.onboarding;

import java.util.List;

import collections.EmptyCollections;

public abstract class OnboardingStep {

    public final Integer questionRes;
    public final List options;
    public final ButtonType mode;

    // Bits of the mask replace the given values with defaults
    public OnboardingStep(
            Integer questionRes,
            List options,
            int maskAllBitfield
    ) {
        // Example: 14 has bits 2 and 4 set, giving a null question and an empty list, while 8 has
        // neither and keeps both; the mode is SINGLE for every mask.
        this(
                ((maskAllBitfield & 2) != 0) ? null : questionRes,
                ((maskAllBitfield & 4) != 0) ? EmptyCollections.emptyList : options,
                ButtonType.SINGLE
        );
    }

    public OnboardingStep(
            Integer questionRes,
            List options,
            ButtonType mode
    ) {
        this.questionRes = questionRes;
        this.options = options;
        this.mode = mode;
    }

}
