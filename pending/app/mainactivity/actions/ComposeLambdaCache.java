/*
 * Wraps each ComposeContentLambda instance once in a ComposableLambda with a fixed key and a false
 * flag, so callers reuse the same objects. contentLambda wraps variant 0 and contentLambdaAlt
 * wraps variant 1.
 */
package app.mainactivity.actions;

import lambdas.ComposableLambda;

public abstract class ComposeLambdaCache {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda contentLambdaAlt;

    static {
        ComposeContentLambda composeContentLambda = ComposeContentLambda.BASE_INSTANCE;
        contentLambda = new ComposableLambda(-222488205, composeContentLambda, false);
        ComposeContentLambda composeContentLambda2 = ComposeContentLambda.ALT_INSTANCE;
        contentLambdaAlt = new ComposableLambda(-1524314048, composeContentLambda2, false);
    }

}
