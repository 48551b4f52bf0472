/*
 * Holds three shared composable lambda wrappers, each built once when the class loads: one around
 * the refresh icon and two around the close and retry button labels.
 */
package app.blocker2;

import M0.c_2;

public abstract class ComposableSingletons {
    public static final c_2 refreshIconLambda = new c_2(-1652739122, RefreshIcon.instance, false);
    public static final c_2 closeButtonLambda;
    public static final c_2 retryButtonLambda;

    static {
        ButtonLabelLambda buttonLabelLambda = ButtonLabelLambda.CLOSE_LABEL;
        closeButtonLambda = new c_2(-1423695062, buttonLabelLambda, false);
        ButtonLabelLambda buttonLabelLambda2 = ButtonLabelLambda.RETRY_LABEL;
        retryButtonLambda = new c_2(-230552852, buttonLabelLambda2, false);
    }
}
