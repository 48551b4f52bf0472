/*
 * Holds two static composable lambdas around StrictPageButtons.startNewChallengeButton and
 * itemContent, each under a fixed integer key and created once when the class initializes.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingKeys {
    public static final ComposableLambda primaryAction = ComposableLambdaKt.composableLambdaInstance(1981763729, false, StrictPageButtons.startNewChallengeButton);
    public static final ComposableLambda secondaryAction = ComposableLambdaKt.composableLambdaInstance(457084873, false, StrictPageButtons.itemContent);
}
