/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer and a boxed Integer. Kind 0 sends an enabled flag, a list and a one-argument callback.
 * Kind 1 sends a label, flags, an enabled flag and a no-argument callback. The payload and
 * callback slots hold different types for each kind, so invoke casts them back according to kind.
 */
package app.actions;

import app.onboarding.premium.BlockerHelpers;
import java.util.List;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.Function callback;
    public final Object payload;
    public final int flags;
    public final int kind;

    /**
     * Sets kind 1, which reaches the default branch of invoke. The last parameter is ignored.
     */
    public ActionLambda(String label, int flags, boolean enabled, kotlin.jvm.functions.Function0 callback, int unused) {
        this.kind = 1;
        this.payload = label;
        this.flags = flags;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ActionLambda(boolean enabled, List items, kotlin.jvm.functions.Function1 callback, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = items;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                List items = (List) this.payload;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 ORs 1 into its stored flags before the a0 call, so flags 6 becomes 7. The
                // default branch instead passes a constant 1 and forwards flags unchanged as its
                // own argument.
                int changed = E0.d_2.a0(this.flags | 1);
                boolean isEnabled = this.enabled;
                android.support.v4.media.session.b_2.s(isEnabled, items, callback, composer, changed);
                break;
            }
            default: {
                String label = (String) this.payload;
                kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                boolean isEnabled = this.enabled;
                BlockerHelpers.showBlocklistItem(label, this.flags, isEnabled, callback2, composer2, changed);
                break;
            }
        }
        return ba.z_2.a;
    }
}
