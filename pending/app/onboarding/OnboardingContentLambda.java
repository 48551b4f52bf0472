/*
 * Composable body with two modes picked by the index given at construction, both reading the same
 * slides state. Index 0 reads the current CarouselSlides from the state and remembers a
 * DispatchSupplier(0) action across recompositions. It passes both to
 * OnboardingKt.onboardingScreen. Any other index calls Text.themed with a remembered index-0
 * instance over the same state, so it wraps the first mode. Both modes skip themselves when the
 * low change bits equal 2 and the composer is skipping.
 */
package app.onboarding;

import androidx.lifecycle.W_2;

import app.lazy.Unit;

import app.plugin.DispatchSupplier;

import runtime.Composer;

import runtime.ComposerEmpty;

import runtime.ComposerImpl;

import carousel.CarouselSlides;

import lambdas.ComposableLambdas;

import functions.Function2;

import functions.NoArgAction;

import material.Text;

import org.syretec.dorsanix.features.onboarding.onboardingnew.OnboardingActivity;

public final class OnboardingContentLambda implements Function2 {

    /**
     * 0 selects the screen mode; every other value selects the wrapping mode.
     */
    public final int index;
    public final W_2 state;

    public OnboardingContentLambda(W_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.index;
        Unit unit = Unit.INSTANCE;
        W_2 slidesState = this.state;

        switch (kind) {
            case 0:
                Composer composer = (Composer) arg1;
                int changed = ((Number) arg2).intValue();

                if ((changed & 3) == 2) {
                    ComposerImpl skipping = (ComposerImpl) composer;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }

                int initialStep = OnboardingActivity.initialStep;
                CarouselSlides content = (CarouselSlides) slidesState.getValue();
                ComposerImpl impl = (ComposerImpl) composer;
                // The replace group keyed 1482414237 encloses only the remember step, and
                // end(false) closes it before the screen call.
                impl.startReplaceGroup(1482414237);
                Object remembered = impl.rememberedValue();

                // EMPTY means nothing is remembered yet, so the action is created once and stored;
                // later recompositions reuse the same object.
                if (remembered == ComposerEmpty.EMPTY) {
                    remembered = new DispatchSupplier(0);
                    impl.updateRememberedValue(remembered);
                }

                NoArgAction navigate1 = (NoArgAction) remembered;
                impl.end(false);
                OnboardingKt.onboardingScreen(content, navigate1, composer, 48);
                return unit;

            default:
                Composer composer1 = (Composer) arg1;
                int late = ((Number) arg2).intValue();

                if ((late & 3) == 2) {
                    ComposerImpl constant = (ComposerImpl) composer1;
                    if (constant.getSkipping()) {
                        constant.skipToGroupEnd();
                        return unit;
                    }
                }

                Text.themed(
                        null,
                        null,
                        null,
                        ComposableLambdas.rememberLambda(
                                961856674,
                                new OnboardingContentLambda(slidesState, 0),
                                composer1
                        ),
                        composer1,
                        3072,
                        7
                );
                return unit;
        }
    }
}
