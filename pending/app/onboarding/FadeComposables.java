/*
 * Holds one static ComposableLambda, built at class load, wrapping HomePageState.fadeContent.
 */
package app.onboarding;

import lambdas.ComposableLambda;

public abstract class FadeComposables {

    public static final ComposableLambda fadeLambda =
            new ComposableLambda(1101698640, HomePageState.fadeContent, false);

}
