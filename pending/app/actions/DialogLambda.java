/*
 * Adapts four different composable calls to one two-argument function, with the kind fixed at
 * construction choosing the call. Each constructor packs its arguments into the shared enabled,
 * callback and target slots, and invoke casts them back to the types its branch expects, so what a
 * slot holds depends on kind. The first argument is taken as the Composer and the second as a
 * boxed Integer that is checked but never used.
 */
package app.actions;

import app.evviro.ui.WallpaperPickerKt;
import app.context.AppContext;
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper;
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp;
import theme.ThemeColors;
import theme.ThemeKt;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final ba.e_2 callback;
    public final Object target;
    public final int kind;

    /**
     * Meant for kind 0, which needs a FocusChallengeApp in app, or for a kind outside 0 to 2,
     * which reaches the default branch and needs a Wallpaper. Passing 1 or 2 here makes invoke
     * cast target and callback to the wrong types and throw ClassCastException.
     */
    public DialogLambda(Object app, boolean enabled, kotlin.jvm.functions.Function0 onClose, int unused_flags, int kind) {
        this.kind = kind;
        this.target = app;
        this.enabled = enabled;
        this.callback = onClose;
    }

    /**
     * Fixes kind 1. onSelect goes into callback and onDismiss into target, and invoke reads them
     * back in that same arrangement.
     */
    public DialogLambda(kotlin.jvm.functions.Function0 onSelect, boolean enabled, kotlin.jvm.functions.Function0 onDismiss, int unused_flags) {
        this.kind = 1;
        this.callback = onSelect;
        this.enabled = enabled;
        this.target = onDismiss;
    }

    /**
     * Fixes kind 2, with the theme colors in target and the content in callback.
     */
    public DialogLambda(boolean enabled, ThemeColors config, M0.c_2 content, int unused_flags) {
        this.kind = 2;
        this.enabled = enabled;
        this.target = config;
        this.callback = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                FocusChallengeApp app = (FocusChallengeApp) this.target;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                android.support.v4.media.session.b_2.r(app, this.enabled, onClose, composer, changed);
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) this.callback;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 and 2 pass 385 here, where kind 0 and the default branch pass 1.
                int changed = E0.d_2.a0(385);
                AppContext.ActionRow(onSelect, this.enabled, onDismiss, composer2, changed);
                break;
            }
            case 2: {
                ThemeColors config = (ThemeColors) this.target;
                M0.c_2 content = (M0.c_2) this.callback;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(385);
                ThemeKt.AppTheme(this.enabled, config, content, composer3, changed);
                break;
            }
            default: {
                Wallpaper wallpaper = (Wallpaper) this.target;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.callback;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                WallpaperPickerKt.wallpaperItem(wallpaper, this.enabled, onClick, composer4, changed);
                break;
            }
        }
        return ba.z_2.a;
    }
}
