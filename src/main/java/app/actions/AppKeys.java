/*
 * Holds three static composable lambdas, each wrapping a BlocklistLambdas entry under its own
 * fixed integer key, created with the tracked flag false. Because they are static, each instance
 * is built once when the class initializes and is reused after that.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppKeys {
    public static final ComposableLambda primaryAction = ComposableLambdaKt.composableLambdaInstance(1544763730, false, BlocklistLambdas.domainPrompt);
    public static final ComposableLambda secondaryAction = ComposableLambdaKt.composableLambdaInstance(-589571724, false, BlocklistLambdas.addButton);
    public static final ComposableLambda tertiaryAction = ComposableLambdaKt.composableLambdaInstance(10646060, false, BlocklistLambdas.removeButton);
}
