/*
 * Holds one shared ComposableLambda, built once at class initialization around
 * AddTagButtonRow.getButtonRow().
 */
package app.ui.screens;

import composable.ComposableLambda;

public abstract class ComposeLambdaHolder {

    public static final ComposableLambda lambdaInstance = new ComposableLambda(-1955445917, AddTagButtonRow.getButtonRow(), false);
}
