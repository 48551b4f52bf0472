/*
 * Holds four static composable lambdas, built once at class initialization, around the
 * closeButton, searchAppsHint, searchIcon and clearButton entries of BlocklistLambdas. Each has
 * its own fixed integer key and is created with the tracked flag false.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavKeys {
    public static final ComposableLambda primaryAction = ComposableLambdaKt.composableLambdaInstance(-1538650841, false, BlocklistLambdas.closeButton);
    public static final ComposableLambda secondaryAction = ComposableLambdaKt.composableLambdaInstance(-504746053, false, BlocklistLambdas.searchAppsHint);
    public static final ComposableLambda tertiaryAction = ComposableLambdaKt.composableLambdaInstance(-511835750, false, BlocklistLambdas.searchIcon);
    public static final ComposableLambda quaternaryAction = ComposableLambdaKt.composableLambdaInstance(-1773441566, false, BlocklistLambdas.clearButton);
}
