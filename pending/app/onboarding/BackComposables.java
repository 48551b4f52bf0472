/*
 * Holds one static ComposableLambda, built at class load, wrapping BackButtonLambda.INSTANCE.
 */
package app.onboarding;

import lambdas.ComposableLambda;

public abstract class BackComposables {

    public static final ComposableLambda backLambda =
            new ComposableLambda(-346857534, BackButtonLambda.INSTANCE, false);

}
