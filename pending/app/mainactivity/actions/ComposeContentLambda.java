/*
 * Provides two shared composable bodies chosen by the arity value. Value 0 draws the list through
 * ComposeListUi.showList. Any other value calls ContentWrapper.showContent with
 * ComposeLambdaCache.contentLambda, which wraps the 0 instance, so the wrapper's content is itself
 * the list. Both branches first test whether the whole group can be skipped.
 */
package app.mainactivity.actions;

import app.lazy.Unit;

import components.ContentWrapper;

import functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

import widgets.ComposeListUi;

public final class ComposeContentLambda implements Function2 {
    public static final ComposeContentLambda BASE_INSTANCE = new ComposeContentLambda(0);
    public static final ComposeContentLambda ALT_INSTANCE = new ComposeContentLambda(1);
    public final int arity;

    public ComposeContentLambda(int variant) {
        this.arity = variant;
    }

    @Override // functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // The low two bits of the int argument are the changed flags. With 2, 2 & 3 == 2, so a
        // composer that can skip does skip; with 0 or 3 the body always draws.
        switch (this.arity) {
            case 0:
                Composer composer = (Composer) arg1;
                // nothing changed and the composer may skip: skip this group
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer).canSkip()) {
                    ((ComposerImpl) composer).skipRemaining();
                } else {
                    ComposeListUi.showList(composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && ((ComposerImpl) composer2).canSkip()) {
                    ((ComposerImpl) composer2).skipRemaining();
                } else {
                    // ComposeLambdaCache.contentLambda is read at call time, after that class has
                    // wrapped BASE_INSTANCE during its static setup.
                    ContentWrapper.showContent(false, null, ComposeLambdaCache.contentLambda, composer2, 384);
                }
                return Unit.INSTANCE;
        }
    }
}
