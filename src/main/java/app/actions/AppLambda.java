/*
 * Replays a composable call for one FocusChallengeApp, with the call picked by kind. Kinds 0 and 1
 * both call FocusScreens.Companion.AppRow with the constant 49. Every other kind calls b_2.c with
 * 1.
 */
package app.actions;

import app.focus.FocusScreens;
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp;

public final class AppLambda implements kotlin.jvm.functions.Function2 {
    public final FocusChallengeApp app;
    public final int kind;

    /**
     * The middle argument is ignored; only kind decides the branch.
     */
    public AppLambda(FocusChallengeApp app, int unused_id, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int changed = E0.d_2.a0(49);
                FocusScreens.Companion.AppRow(this.app, composer, changed);
                break;
            }
            case 1: {
                int changed = E0.d_2.a0(49);
                FocusScreens.Companion.AppRow(this.app, composer, changed);
                break;
            }
            default: {
                int changed = E0.d_2.a0(1);
                android.support.v4.media.session.b_2.c(this.app, composer, changed);
                break;
            }
        }
        return ba.z_2.a;
    }
}
