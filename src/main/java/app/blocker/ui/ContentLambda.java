/*
 * Provides two reusable composable bodies, each a function of a Composer and an integer flags
 * value, chosen by kind. Kind 0, used by lambdaOne, passes the close-button drawable and the
 * description "Close" to t0_2.a. Any other kind, used by lambdaTwo, passes the verification_code
 * string to TextJava.b. Both bodies first return early when the flags and the composer allow
 * skipping.
 */
package app.blocker.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import x0.t0_2;
import x0.TextJava;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.res.Drawable2;
import app.res.StringResources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ContentLambda implements Function2 {
    public static final ContentLambda lambdaOne;
    public static final ContentLambda lambdaTwo;
    /**
     * Fixed at construction. Only 0 and 1 are created here, and any value other than 0 falls
     * through to the text branch.
     */
    public final int kind;

    static {
        lambdaOne = new ContentLambda(0);
        lambdaTwo = new ContentLambda(1);
    }

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping is possible only when the low two bits of the flags equal 2 and the
                // composer reports skipping. Flags 2 or 6 give 2 and may skip; flags 3 gives 3 and
                // always renders.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    // The cast needs the concrete ComposerImpl; any other Composer implementation
                    // throws ClassCastException here.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        // Returns right after skipToGroupEnd, so no new content is emitted on this
                        // pass.
                        return Unit.INSTANCE;
                    }
                }
                t0_2.a(PainterResources_androidKt.painterResource(Drawable2.ic_close_button, composer, 0), "Close", null, 16L /* Color.Unspecified: the drawable's own colours */, composer, 3120, 4);

                return Unit.INSTANCE;
            default:

                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Only the string and the composer are supplied; every other argument is left at
                // zero, null or false.
                TextJava.b(
                    StringResources_androidKt.stringResource(StringResources.verification_code, composer2, 0),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    0,
                    0,
                    131070
                );
                return Unit.INSTANCE;
        }
    }
}
