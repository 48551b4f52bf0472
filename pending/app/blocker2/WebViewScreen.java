/*
 * Supplies composable content for a web view activity, with kind choosing the role. Kind 0 renders
 * ScreenHelpersKt.WebViewScreen from the activity's url and title plus a remembered no-argument
 * action. Any other kind wraps the app theme around a new kind-0 instance for the same activity.
 * So a nonzero kind is the outer entry and kind 0 the inner content it composes.
 */
package app.blocker2;

import E0.k_2;
import E0.l_2;
import E0.p_2;

import M0.h_2;

import app.http.plugins.TaskAction;
import app.ui.common.ScreenHelpersKt;
import app.ui.theme.ThemeKt;

import app.lazy.z_2;

import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity;

public final class WebViewScreen implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final LoadAllWebViewActivity activity;

    public WebViewScreen(LoadAllWebViewActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l_2 composer = (l_2) obj;
                // When the low two bits of the change flags equal 2 and C() returns true, Q() is
                // called and nothing is composed.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    p_2 composerImpl = (p_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.Q();
                        return z_2.a;
                    }
                }
                LoadAllWebViewActivity loadAllWebViewActivity = this.activity;
                String str = loadAllWebViewActivity.url;
                String str2 = loadAllWebViewActivity.title;
                p_2 composerImpl2 = (p_2) composer;
                // W and p(false) bracket this lookup of the remembered action.
                composerImpl2.W(-510236955);
                boolean changed = composerImpl2.h(loadAllWebViewActivity);
                Object cached = composerImpl2.L();
                // A new TaskAction is built only when the activity differs from the last pass or
                // the slot holds k_2.a. Otherwise the cached action is reused, so recomposition
                // does not create a fresh callback each time.
                if (changed || cached == k_2.a) {
                    cached = new TaskAction(loadAllWebViewActivity, 13);
                    composerImpl2.g0(cached);
                }
                pa.a_2 noArgAction = (pa.a_2) cached;
                composerImpl2.p(false);
                ScreenHelpersKt.WebViewScreen(str, str2, noArgAction, composerImpl2, 0);
                return z_2.a;
            default:
                l_2 composer2 = (l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    p_2 composerImpl3 = (p_2) composer2;
                    if (composerImpl3.C()) {
                        composerImpl3.Q();
                        return z_2.a;
                    }
                }
                // The theme's content is a kind-0 WebViewScreen wrapped by h_2.b, so the themed
                // tree runs case 0 above.
                ThemeKt.AppTheme(false, null, h_2.b(930060386, new WebViewScreen(this.activity, 0), composer2), composer2, 384);
                return z_2.a;
        }
    }
}
