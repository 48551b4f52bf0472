package app.actions;

import M0.c_2;

/**
 * Two shared instances, built once, each wrapping a StrictPageButtons member.
 */
public abstract class OnboardingKeys {
    public static final c_2 primaryAction = new c_2(1981763729, StrictPageButtons.startNewChallengeButton, false);
    public static final c_2 secondaryAction = new c_2(457084873, StrictPageButtons.itemContent, false);
}
