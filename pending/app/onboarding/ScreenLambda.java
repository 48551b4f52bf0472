/*
 * Composable body that draws a widget from two integers: kind 0 calls
 * OnboardingKt.pageIndicator(x, y), and any other kind calls PremiumNavigator.render(x, y). The
 * incoming change bits are discarded, and flags from updateChangedFlags(1) are passed instead.
 */
package app.onboarding;

import app.lazy.Unit;

import runtime.Composer;

import runtime.ComposeUtils;

import functions.Function2;

import v4.PremiumNavigator;

public final class ScreenLambda implements Function2 {

    public final int kind;
    /**
     * x and y are forwarded unchanged in both branches.
     */
    public final int x;
    public final int y;

    /**
     * The fourth argument becomes kind; the third argument is not stored.
     */
    public ScreenLambda(int x, int y, int constant, int any) {
        this.kind = any;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int function = this.kind;
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();

        switch (function) {
            case 0:
                int era = ComposeUtils.updateChangedFlags(1);
                OnboardingKt.pageIndicator(
                        this.x,
                        this.y,
                        composer,
                        era
                );
                break;

            default:
                int age = ComposeUtils.updateChangedFlags(1);
                PremiumNavigator.render(
                        this.x,
                        this.y,
                        composer,
                        age
                );
        }

        return Unit.INSTANCE;
    }
}
