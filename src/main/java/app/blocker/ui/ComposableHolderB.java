/*
 * Creates two shared ComposableLambda constants once, at class initialisation, wrapping
 * ContentLambda.lambdaTwo and ButtonContent's outlined-button content.
 */
package app.blocker.ui;

import app.composable.ComposableLambda;

public abstract class ComposableHolderB {
    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

    static {
        lambdaA = new ComposableLambda(-602928300, ContentLambda.lambdaTwo, false);

        lambdaB = new ComposableLambda(-1532324464, ButtonContent.Companion.getOutlinedButton(), false);
    }
}
