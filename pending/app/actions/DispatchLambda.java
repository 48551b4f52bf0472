/*
 * Wraps one stored no-argument callback as a two-argument function. When invoked with a Compose
 * Composer and an Integer, it picks one of thirteen branches by the kind fixed at construction.
 * That branch passes the callback, the composer and a value from E0.d_2.a0 to one composable. Both
 * fields are final and set only in the constructor, so each instance renders the same composable
 * on every call.
 */
package app.actions;

import app.focus.AbstractStreamDecoder;
import app.focus.FocusScreens;
import app.onboarding.premium.BlockerHelpers;
import app.ui.common.ScreenHelpersKt;
import app.util.SharedUtilsKt;
import app.util3.AppUtils;
import common.CommonKt;
import premium.PremiumNavigator;

/**
 * Renders one composable that takes only the stored action, chosen by kind. Any kind above 11
 * renders PremiumPrompt.
 */
public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Handed unchanged to the selected composable; invoke itself never calls it.
     */
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Any int is accepted with no range check, so values outside 0 to 11 are caught only by the
     * default branch.
     */
    public final int kind;

    /**
     * The id argument is not kept. Only kind and action are stored.
     */
    public DispatchLambda(int unused_id, int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The first argument must be the composer for every kind.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The getClass call above only enforces the Integer cast. A null or non-Integer second
        // argument throws before any composable runs, and the Integer's value is otherwise unused.
        switch (kind) {
            case 0: {
                // Most kinds pass 7 to a0, but kinds 2, 8 and the default pass 1. Keep each value
                // with its callee when moving cases.
                int changed = E0.d_2.a0(7);
                FocusScreens.FocusSessionScreen(this.action, composer, changed);
                break;
            }
            case 1: {
                int changed = E0.d_2.a0(7);
                BlockerHelpers.SectionCard(this.action, composer, changed);
                break;
            }
            case 2: {
                int changed = E0.d_2.a0(1);
                android.support.v4.media.session.b_2.a(this.action, composer, changed);
                break;
            }
            case 3: {
                int changed = E0.d_2.a0(7);
                CommonKt.ActionPrompt(this.action, composer, changed);
                break;
            }
            case 4: {
                int changed = E0.d_2.a0(7);
                AbstractStreamDecoder.showRatingPrompt(this.action, composer, changed);
                break;
            }
            case 5: {
                int changed = E0.d_2.a0(7);
                FocusScreens.OnboardingReviewScreen(this.action, composer, changed);
                break;
            }
            case 6: {
                int changed = E0.d_2.a0(7);
                SharedUtilsKt.StatsHeroScreen(this.action, composer, changed);
                break;
            }
            case 7: {
                int changed = E0.d_2.a0(7);
                ScreenHelpersKt.ReferralRedeemDialog(this.action, composer, changed);
                break;
            }
            case 8: {
                int changed = E0.d_2.a0(1);
                app.blocker.ui2.ComposeUtils.GoogleSignInButton(this.action, composer, changed);
                break;
            }
            case 9: {
                int changed = E0.d_2.a0(7);
                AppUtils.PermissionRequestScreen(this.action, composer, changed);
                break;
            }
            case 10: {
                int changed = E0.d_2.a0(7);
                PremiumNavigator.PremiumScreen(this.action, composer, changed);
                break;
            }
            case 11: {
                int changed = E0.d_2.a0(7);
                PremiumNavigator.PremiumBanner(this.action, composer, changed);
                break;
            }
            default: {
                // Reached for kind 12 and above and also for negative kinds, so kind -1 renders
                // PremiumPrompt just like kind 12.
                int changed = E0.d_2.a0(1);
                PremiumNavigator.PremiumPrompt(this.action, composer, changed);
                break;
            }
        }
        // Every branch, default included, returns this same object, so the caller cannot tell
        // which composable ran.
        return ba.z_2.a;
    }
}
