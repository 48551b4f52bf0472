/*
 * Creates two shared ComposableLambda constants once, at class initialisation, wrapping
 * ContentLambda.lambdaOne and ButtonContent's text-button content.
 */
package app.blocker.ui;

import app.composable.ComposableLambda;

public abstract class ComposableHolderA {

    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

    static {
        lambdaA = new ComposableLambda(1238990823, ContentLambda.lambdaOne, false);

        lambdaB = new ComposableLambda(1946999631, ButtonContent.Companion.getTextButton(), false);
    }
}
