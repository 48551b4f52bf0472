/*
 * Holds two static untracked composable lambdas, built once at class load, around
 * StrictPageButtons.collectButton and closeButton, each with its own fixed key.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsKeys {
    public static final ComposableLambda primaryAction = ComposableLambdaKt.composableLambdaInstance(-1680694988, false, StrictPageButtons.collectButton);
    public static final ComposableLambda secondaryAction = ComposableLambdaKt.composableLambdaInstance(-580071923, false, StrictPageButtons.closeButton);
}
