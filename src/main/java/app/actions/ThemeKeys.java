/*
 * Holds five static composable lambdas, each created once at class initialization under its own
 * fixed integer key with the tracked flag false. The first wraps BlocklistLambdas.historyRow. The
 * other four wrap the start, stop, quit-anyway and keep-focusing buttons of StrictPageButtons.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeKeys {
    public static final ComposableLambda primaryAction = ComposableLambdaKt.composableLambdaInstance(1713307069, false, BlocklistLambdas.historyRow);
    public static final ComposableLambda secondaryAction = ComposableLambdaKt.composableLambdaInstance(1751803368, false, StrictPageButtons.startFocusingButton);
    public static final ComposableLambda tertiaryAction = ComposableLambdaKt.composableLambdaInstance(1620767011, false, StrictPageButtons.stopFocusingButton);
    public static final ComposableLambda quaternaryAction = ComposableLambdaKt.composableLambdaInstance(-342326042, false, StrictPageButtons.quitAnywayButton);
    public static final ComposableLambda quinaryAction = ComposableLambdaKt.composableLambdaInstance(-1124477027, false, StrictPageButtons.keepFocusingButton);
}
