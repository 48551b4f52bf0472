/*
 * Replays one of three composable calls for a stored string, chosen by kind. Kind 0 calls
 * FocusScreens.Companion.WebsiteItem, kind 1 calls AppContext.LabelText, and any other kind calls
 * b_2.q. Each call gets the constant 1.
 */
package app.actions;

import app.focus.FocusScreens;
import app.context.AppContext;

public final class StringLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int kind;

    /**
     * The parameter name does not limit how the string is used. The same text reaches whichever
     * branch kind selects, and the middle argument is ignored.
     */
    public StringLambda(String packageName, int unused_id, int kind) {
        this.kind = kind;
        this.text = packageName;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int changed = E0.d_2.a0(1);
                FocusScreens.Companion.WebsiteItem(this.text, composer, changed);
                break;
            }
            case 1: {
                int changed = E0.d_2.a0(1);
                AppContext.LabelText(this.text, composer, changed);
                break;
            }
            default: {
                int changed = E0.d_2.a0(1);
                android.support.v4.media.session.b_2.q(this.text, composer, changed);
                break;
            }
        }
        return ba.z_2.a;
    }
}
