/*
 * Holds one static ComposableLambda, built at class load, wrapping HomePageState.stepContent.
 */
package app.onboarding;

import lambdas.ComposableLambda;

public abstract class StepComposables {

    public static final ComposableLambda stepLambda =
            new ComposableLambda(685909026, HomePageState.stepContent, false);

}
