package app.actions;

import app.onboarding.premium.BlockerHelpers;
import java.util.List;

/**
 * The kind decides how the payload and callback are read. Kind 0 carries a List, and kind 1
 * carries a String label.
 */
public final class ActionLambda implements pa.e_2 {
    public final boolean enabled;
    public final ba.e_2 callback;
    public final Object payload;
    public final int flags;
    public final int kind;

    /**
     * Builds kind 1. The last argument is not stored.
     */
    public ActionLambda(String label, int flags, boolean enabled, pa.a_2 callback, int unused) {
        this.kind = 1;
        this.payload = label;
        this.flags = flags;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Builds kind 0, with the list as payload.
     */
    public ActionLambda(boolean enabled, List items, pa.c_2 callback, int flags) {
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
                pa.c_2 callback = (pa.c_2) this.callback;
                E0.l_2 composer = (E0.l_2) obj;
                ((Integer) obj2).intValue();
                // Kind 0 forwards the stored flags with bit 0 forced on. For example, flags 6
                // become 7 before a0.
                int changed = E0.d_2.a0(this.flags | 1);
                boolean isEnabled = this.enabled;
                android.support.v4.media.session.b_2.s(isEnabled, items, callback, composer, changed);
                break;
            }
            default: {
                String label = (String) this.payload;
                pa.a_2 callback2 = (pa.a_2) this.callback;
                E0.l_2 composer2 = (E0.l_2) obj;
                ((Integer) obj2).getClass();
                // Kind 1 hands its flags straight to the callee and passes only 1 to a0.
                int changed = E0.d_2.a0(1);
                boolean isEnabled = this.enabled;
                BlockerHelpers.showBlocklistItem(label, this.flags, isEnabled, callback2, composer2, changed);
                break;
            }
        }
        return ba.z_2.a;
    }
}
